/*
 * Binds a row with a RelativeLayout root and three TextViews kept in final fields. Inflation
 * through either overload uses item_spo2 and ends in bind. bind finds txt_create_time, txt_pr and
 * txt_spo2 in that order and returns a complete binding or throws a NullPointerException that
 * names the first missing id.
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

public final class ItemSpo2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtPr;

  @NonNull
  public final TextView txtSpo2;

  public ItemSpo2Binding(@NonNull RelativeLayout rootView, @NonNull TextView txtCreateTime,
      @NonNull TextView txtPr, @NonNull TextView txtSpo2) {
    this.rootView = rootView;
    this.txtCreateTime = txtCreateTime;
    this.txtPr = txtPr;
    this.txtSpo2 = txtSpo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spo2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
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

      id = R.id.txt_spo2;
      TextView txtSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpo2 == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; all children have been found by this point.
      return new ItemSpo2Binding((RelativeLayout) rootView, txtCreateTime, txtPr, txtSpo2);
    }
    // If only txt_spo2 is missing, the first two lookups succeed and the message names txt_spo2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
