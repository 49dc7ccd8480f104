/*
 * Holds typed references to the views of the activity_home_care layout so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id and fails with the resource name of the
 * first missing one. The root must be a SmartRefreshLayout, and it is stored twice, as rootView
 * and as smartRefreshLayout, so both fields name the same object.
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

public final class ActivityHomeCareBinding implements ViewBinding {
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
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so the
   * layout needs no separate child for it.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  public ActivityHomeCareBinding(@NonNull SmartRefreshLayout rootView,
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
  public static ActivityHomeCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the view is added at most once. When attachToParent is true, parent
    // must be non-null or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id still holds the view that was not
    // found. Lookups run in field order: if both banner and recycler_view are absent, only banner
    // is reported.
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

      // The root itself is the refresh layout. A root of another type throws ClassCastException
      // here rather than the missing-view error.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.type_recycler_view;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      return new ActivityHomeCareBinding((SmartRefreshLayout) rootView, addPersonTxt, applyTxt,
          banner, recyclerView, smartRefreshLayout, typeRecyclerView);
    }
    // Example: with recycler_view missing, the first three lookups succeed and id is
    // R.id.recycler_view. The message then ends in its full resource name of the form
    // package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
