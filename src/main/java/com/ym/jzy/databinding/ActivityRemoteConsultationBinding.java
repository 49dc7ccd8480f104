/*
 * Binds the remote-consultation layout, a scroll-view root containing an edit field, two separate
 * lists and a text view. inflate inflates the layout detached, optionally attaches it, and hands
 * the root to bind; bind can also be used on a view inflated elsewhere. Each field is set once,
 * and because bind throws on any missing child, none is null after construction.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityRemoteConsultationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText describeEdit;

  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView submitTxt;

  public ActivityRemoteConsultationBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText describeEdit, @NonNull RecyclerView personRecyclerView,
      @NonNull RecyclerView picRecyclerView, @NonNull TextView submitTxt) {
    this.rootView = rootView;
    this.describeEdit = describeEdit;
    this.personRecyclerView = personRecyclerView;
    this.picRecyclerView = picRecyclerView;
    this.submitTxt = submitTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's root itself; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_remote_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteConsultationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is assigned before each one, so a break leaves it on the
    // first missing view.
    missingId: {
      id = R.id.describe_edit;
      EditText describeEdit = ViewBindings.findChildViewById(rootView, id);
      if (describeEdit == null) {
        break missingId;
      }

      id = R.id.person_recycler_view;
      // The two lists are distinct views found by different ids, so finding one says nothing about
      // the other.
      RecyclerView personRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personRecyclerView == null) {
        break missingId;
      }

      id = R.id.pic_recycler_view;
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.submit_txt;
      TextView submitTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitTxt == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new ActivityRemoteConsultationBinding((NestedScrollView) rootView, describeEdit,
          personRecyclerView, picRecyclerView, submitTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
