/*
 * Binds the activity_home_care_team_price_list layout: a NestedScrollView root with an agreement
 * CheckBox, two TextViews and a RecyclerView. inflate creates the tree and bind looks up the four
 * children by id. bind returns a binding only when all four are present, and otherwise throws with
 * the resource name of the first missing id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityHomeCareTeamPriceListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Looked up as a CheckBox; a view with this id of an incompatible class fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final TextView okTxt;

  @NonNull
  public final TextView protocolTxt;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityHomeCareTeamPriceListBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox agreement, @NonNull TextView okTxt, @NonNull TextView protocolTxt,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.okTxt = okTxt;
    this.protocolTxt = protocolTxt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCareTeamPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCareTeamPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only through the addView
    // below.
    View root = inflater.inflate(R.layout.activity_home_care_team_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCareTeamPriceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks agreement, ok_txt, protocol_txt, then recycler_view. If none exist, only agreement is
    // named in the error.
    missingId: {
      id = R.id.agreement;
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      id = R.id.protocol_txt;
      TextView protocolTxt = ViewBindings.findChildViewById(rootView, id);
      if (protocolTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a different root type throws
      // ClassCastException here.
      return new ActivityHomeCareTeamPriceListBinding((NestedScrollView) rootView, agreement, okTxt,
          protocolTxt, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
