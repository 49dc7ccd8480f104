/*
 * Binds the fragment_home_care layout, whose root is a SmartRefreshLayout, to typed fields for two
 * TextViews, a BGABanner and two RecyclerViews. inflate builds the tree and calls bind, which
 * looks each child up by id and throws naming the first missing one.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ym.jzy.R;

public final class FragmentHomeCareBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final TextView addPersonTxt;

  @NonNull
  public final TextView applyTxt;

  @NonNull
  public final BGABanner banner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root instead of from a
   * child lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  public FragmentHomeCareBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView addPersonTxt, @NonNull TextView applyTxt, @NonNull BGABanner banner,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.addPersonTxt = addPersonTxt;
    this.applyTxt = applyTxt;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Reaching the return requires all five lookups to succeed. Any null breaks to the throw with
    // id naming the view that was missing, for example R.id.banner if the banner is absent.
    missingId: {
      id = R.id.add_person_txt;
      TextView addPersonTxt = ViewBindings.findChildViewById(rootView, id);
      if (addPersonTxt == null) {
        break missingId;
      }

      id = R.id.apply_txt;
      TextView applyTxt = ViewBindings.findChildViewById(rootView, id);
      if (applyTxt == null) {
        break missingId;
      }

      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken as the smartRefreshLayout field instead of being searched for, since
      // findChildViewById searches the children of rootView and not rootView itself. The cast
      // throws ClassCastException if the root of the layout is another type.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.type_recycler_view;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      return new FragmentHomeCareBinding((SmartRefreshLayout) rootView, addPersonTxt, applyTxt,
          banner, recyclerView, smartRefreshLayout, typeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
