/*
 * Maps the item_height_weight layout to typed references: a RelativeLayout root and four required
 * text views. Inflation and binding share one path, since both inflate overloads pass the new root
 * to bind. bind resolves each text view by id and returns a binding only when all are found.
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

public final class ItemHeightWeightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtBmi;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtWeight;

  public ItemHeightWeightBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtBmi,
      @NonNull TextView txtCreateTime, @NonNull TextView txtHeight, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.txtBmi = txtBmi;
    this.txtCreateTime = txtCreateTime;
    this.txtHeight = txtHeight;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so parent only supplies layout params. The addView below
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_height_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeightWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txt_bmi;
      TextView txtBmi = ViewBindings.findChildViewById(rootView, id);
      if (txtBmi == null) {
        break missingId;
      }

      id = R.id.txt_create_time;
      TextView txtCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_height;
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemHeightWeightBinding((RelativeLayout) rootView, txtBmi, txtCreateTime,
          txtHeight, txtWeight);
    }
    // If txt_height is missing, txt_bmi and txt_create_time were found, txt_weight is never looked
    // up, and the message names txt_height.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
