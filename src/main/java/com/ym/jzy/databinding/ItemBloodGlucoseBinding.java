/*
 * Holds typed references to the views of the item_blood_glucose layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each required child by id and constructs the binding only when all of them are
 * found. The root must be a RelativeLayout, and every field is final and set once at construction.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemBloodGlucoseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUricAcid;

  /**
   * Same object as rootView: bind assigns the cast root to both, rather than looking this one up.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txtBloodGlucoseLabel;

  @NonNull
  public final TextView txtBloodGlucoseValue;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtUricAcidValue;

  public ItemBloodGlucoseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUricAcid, @NonNull RelativeLayout rl,
      @NonNull TextView txtBloodGlucoseLabel, @NonNull TextView txtBloodGlucoseValue,
      @NonNull TextView txtCreateTime, @NonNull TextView txtUricAcidValue) {
    this.rootView = rootView;
    this.llUricAcid = llUricAcid;
    this.rl = rl;
    this.txtBloodGlucoseLabel = txtBloodGlucoseLabel;
    this.txtBloodGlucoseValue = txtBloodGlucoseValue;
    this.txtCreateTime = txtCreateTime;
    this.txtUricAcidValue = txtUricAcidValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout params.
    // The addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_blood_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodGlucoseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_uric_acid;
      LinearLayout llUricAcid = ViewBindings.findChildViewById(rootView, id);
      if (llUricAcid == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, after only the first lookup.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.txt_blood_glucose_label;
      TextView txtBloodGlucoseLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodGlucoseLabel == null) {
        break missingId;
      }

      id = R.id.txt_blood_glucose_value;
      TextView txtBloodGlucoseValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodGlucoseValue == null) {
        break missingId;
      }

      id = R.id.txt_create_time;
      TextView txtCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_uric_acid_value;
      TextView txtUricAcidValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUricAcidValue == null) {
        break missingId;
      }

      return new ItemBloodGlucoseBinding((RelativeLayout) rootView, llUricAcid, rl,
          txtBloodGlucoseLabel, txtBloodGlucoseValue, txtCreateTime, txtUricAcidValue);
    }
    // Reached only through a break, with id still holding the failed lookup. If txt_create_time is
    // absent, the three lookups before it succeed and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
