/*
 * Binds a row with a RelativeLayout root and five TextViews, exposed as final fields for callers
 * to fill. Both inflate overloads inflate item_sleep_list and pass the result to bind. bind walks
 * the five ids in a fixed order and throws at the first one it cannot find. Only when all five are
 * present does it cast the root and build the binding.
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

public final class ItemSleepListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtSleepRecordTime;

  @NonNull
  public final TextView txtSleepStatus;

  @NonNull
  public final TextView txtSleepTotalDuration;

  @NonNull
  public final TextView txtSleepZhs;

  /**
   * Takes views that were already found; use bind to get them from a layout with the lookups and
   * checks applied.
   */
  public ItemSleepListBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtDetail,
      @NonNull TextView txtSleepRecordTime, @NonNull TextView txtSleepStatus,
      @NonNull TextView txtSleepTotalDuration, @NonNull TextView txtSleepZhs) {
    this.rootView = rootView;
    this.txtDetail = txtDetail;
    this.txtSleepRecordTime = txtSleepRecordTime;
    this.txtSleepStatus = txtSleepStatus;
    this.txtSleepTotalDuration = txtSleepTotalDuration;
    this.txtSleepZhs = txtSleepZhs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the row is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sleep_list, parent, false);
    if (attachToParent) {
      // This line must only be reached with a non-null parent; true with a null parent throws from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The lookups run in this order, and the order decides which id the error reports when
      // several views are missing.
      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_sleep_record_time;
      TextView txtSleepRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepRecordTime == null) {
        break missingId;
      }

      id = R.id.txt_sleep_status;
      TextView txtSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepStatus == null) {
        break missingId;
      }

      id = R.id.txt_sleep_total_duration;
      TextView txtSleepTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepTotalDuration == null) {
        break missingId;
      }

      id = R.id.txt_sleep_zhs;
      TextView txtSleepZhs = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepZhs == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. The children are found first, so a missing child is
      // reported before a wrong root type.
      return new ItemSleepListBinding((RelativeLayout) rootView, txtDetail, txtSleepRecordTime,
          txtSleepStatus, txtSleepTotalDuration, txtSleepZhs);
    }
    // For example, if txt_sleep_status and txt_sleep_zhs are both absent, id still holds
    // txt_sleep_status, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
