/*
 * Binds a row with a RelativeLayout root that holds an ImageView and four TextViews, each stored
 * in a final field once bind has found it. Every instance is built through bind, whether called
 * from either inflate overload or directly. bind either returns a binding with all five children
 * set or throws before constructing anything, so a caller never holds a partly filled instance.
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

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView msgTxt;

  @NonNull
  public final TextView payMoneyTxt;

  /**
   * Stores the given views as they are, with no lookups, so callers that pass views directly must
   * match them to the layout themselves.
   */
  public ItemRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView balanceTxt, @NonNull TextView dateTxt, @NonNull TextView msgTxt,
      @NonNull TextView payMoneyTxt) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.balanceTxt = balanceTxt;
    this.dateTxt = dateTxt;
    this.msgTxt = msgTxt;
    this.payMoneyTxt = payMoneyTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from returning the parent. Attaching happens below
    // only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.balance_txt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.pay_money_txt;
      TextView payMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyTxt == null) {
        break missingId;
      }

      return new ItemRechargeBinding((RelativeLayout) rootView, arrowRight, balanceTxt, dateTxt,
          msgTxt, payMoneyTxt);
    }
    // The block returns on success, so this line runs only after a break. If pay_money_txt alone
    // is absent, the message names pay_money_txt, the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
