/*
 * Binds a cell made of a RelativeLayout root that holds an ImageView and two TextViews. Each
 * inflate overload inflates item_sleep_monitor and delegates to bind. bind returns a binding only
 * after finding img_status, txt_label and txt_value under the root; otherwise it throws and names
 * the first id it could not find.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemSleepMonitorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtValue;

  /**
   * The fields are final and set only here, so a binding keeps pointing at the same views for its
   * whole life.
   */
  public ItemSleepMonitorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgStatus,
      @NonNull TextView txtLabel, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.txtLabel = txtLabel;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means bind always receives the
    // row itself.
    View root = inflater.inflate(R.layout.item_sleep_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_status;
      // A null result breaks out of the labelled block with id still set to img_status.
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemSleepMonitorBinding((RelativeLayout) rootView, imgStatus, txtLabel, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
