/*
 * Binds a row with a RelativeLayout root and three TextViews, reached through final fields.
 * Inflation through either overload ends in bind. bind looks up date_txt, desc_txt and money_txt
 * in that order and either builds the binding or throws a NullPointerException that names the
 * first one absent.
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

public final class ItemRefundListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView moneyTxt;

  /**
   * Holds references only; the views stay in the hierarchy under rootView.
   */
  public ItemRefundListBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTxt,
      @NonNull TextView descTxt, @NonNull TextView moneyTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.descTxt = descTxt;
    this.moneyTxt = moneyTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout params during inflation. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.desc_txt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.money_txt;
      TextView moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout, since the cast throws otherwise.
      return new ItemRefundListBinding((RelativeLayout) rootView, dateTxt, descTxt, moneyTxt);
    }
    // id is the last value assigned before the break. With desc_txt missing, the message names
    // desc_txt and money_txt is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
