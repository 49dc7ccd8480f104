/*
 * Builds typed references to the views of the item_blood_pressure layout, either by inflating that
 * layout or by binding an existing root. Both inflate overloads end in bind, which resolves five
 * required children by id in a fixed order. It returns a binding only if all five are present;
 * otherwise it throws an exception naming the first missing id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemBloodPressureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtBp;

  @NonNull
  public final TextView txtBpStatus;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtPr;

  @NonNull
  public final View viewBpStatus;

  public ItemBloodPressureBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtBp,
      @NonNull TextView txtBpStatus, @NonNull TextView txtCreateTime, @NonNull TextView txtPr,
      @NonNull View viewBpStatus) {
    this.rootView = rootView;
    this.txtBp = txtBp;
    this.txtBpStatus = txtBpStatus;
    this.txtCreateTime = txtCreateTime;
    this.txtPr = txtPr;
    this.viewBpStatus = viewBpStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets it supply layout params without attaching.
    // Attaching is done by addView, and only when requested.
    View root = inflater.inflate(R.layout.item_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor never
    // receives a null view.
    missingId: {
      id = R.id.txt_bp;
      TextView txtBp = ViewBindings.findChildViewById(rootView, id);
      if (txtBp == null) {
        break missingId;
      }

      id = R.id.txt_bp_status;
      TextView txtBpStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBpStatus == null) {
        break missingId;
      }

      id = R.id.txt_create_time;
      TextView txtCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_pr;
      TextView txtPr = ViewBindings.findChildViewById(rootView, id);
      if (txtPr == null) {
        break missingId;
      }

      id = R.id.view_bp_status;
      // Typed as plain View, so any widget carrying view_bp_status satisfies this lookup.
      View viewBpStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewBpStatus == null) {
        break missingId;
      }

      return new ItemBloodPressureBinding((RelativeLayout) rootView, txtBp, txtBpStatus,
          txtCreateTime, txtPr, viewBpStatus);
    }
    // id names the lookup that broke out. If only txt_pr is missing, txt_bp, txt_bp_status and
    // txt_create_time were found, and the message names txt_pr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
