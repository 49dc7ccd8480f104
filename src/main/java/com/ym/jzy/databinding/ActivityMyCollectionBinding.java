/*
 * Binds the collection screen's layout. inflate turns the layout resource into a view tree and
 * hands it to bind, which finds the two lists and the two radio buttons under the root and wraps
 * them, with the root, in one object whose fields never change. Callers can also call bind
 * directly on a tree that was inflated elsewhere. A missing child stops binding with an exception
 * that names that view's resource id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView doctorRecyclerView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final RadioButton rbDoctor;

  @NonNull
  public final RadioButton rbNews;

  public ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView doctorRecyclerView, @NonNull RecyclerView newsRecyclerView,
      @NonNull RadioButton rbDoctor, @NonNull RadioButton rbNews) {
    this.rootView = rootView;
    this.doctorRecyclerView = doctorRecyclerView;
    this.newsRecyclerView = newsRecyclerView;
    this.rbDoctor = rbDoctor;
    this.rbNews = rbNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets parent still supply layout params, while
    // attaching stays under this method's own flag; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break from any check below reports exactly that
    // view; only the first missing view is named.
    missingId: {
      id = R.id.doctor_recycler_view;
      RecyclerView doctorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (doctorRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_recycler_view;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rb_doctor;
      RadioButton rbDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rbDoctor == null) {
        break missingId;
      }

      id = R.id.rb_news;
      RadioButton rbNews = ViewBindings.findChildViewById(rootView, id);
      if (rbNews == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, doctorRecyclerView,
          newsRecyclerView, rbDoctor, rbNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
