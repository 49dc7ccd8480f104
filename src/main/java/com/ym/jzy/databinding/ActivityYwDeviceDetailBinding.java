/*
 * Inflates or wraps the device detail layout and resolves the name and status TextViews into final
 * fields. inflate hands the new root to bind, which looks up name_txt then status_txt and throws
 * on the first missing one.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

/**
 * Shared by the blood-pressure and glucose test screens: device name and connection status.
 */
public final class ActivityYwDeviceDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView statusTxt;

  /**
   * Both children are TextViews, so swapping nameTxt and statusTxt in a direct call compiles and
   * binds them the wrong way round; bind passes them in field order.
   */
  public ActivityYwDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTxt,
      @NonNull TextView statusTxt) {
    this.rootView = rootView;
    this.nameTxt = nameTxt;
    this.statusTxt = statusTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYwDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself, so bind searches the right
    // tree; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.activity_yw_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYwDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id already set, so the error always names the first
    // missing view, never a later one.
    missingId: {
      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityYwDeviceDetailBinding((LinearLayout) rootView, nameTxt, statusTxt);
    }
    // Example: name_txt present, status_txt absent; id is R.id.status_txt and the message ends in
    // id/status_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
