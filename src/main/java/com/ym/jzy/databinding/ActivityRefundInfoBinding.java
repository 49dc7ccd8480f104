/*
 * Gives typed, final access to the refund-info layout's linear-layout root and its seven required
 * text views. The two inflate overloads inflate the layout and forward its root to bind, which can
 * also be called on a view inflated elsewhere. bind either returns a fully populated instance or
 * throws, so no field is ever null.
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

public final class ActivityRefundInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final TextView orderNoTxt;

  @NonNull
  public final TextView refundMoneyTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView typeTxt;

  public ActivityRefundInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTxt,
      @NonNull TextView descTxt, @NonNull TextView moneyTxt, @NonNull TextView orderNoTxt,
      @NonNull TextView refundMoneyTxt, @NonNull TextView statusTxt, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.descTxt = descTxt;
    this.moneyTxt = moneyTxt;
    this.orderNoTxt = orderNoTxt;
    this.refundMoneyTxt = refundMoneyTxt;
    this.statusTxt = statusTxt;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not the parent; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundInfoBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and stop at the first miss; because id is assigned
    // before each lookup, it names that missing view when control leaves the block.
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

      id = R.id.order_no_txt;
      TextView orderNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTxt == null) {
        break missingId;
      }

      id = R.id.refund_money_txt;
      TextView refundMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyTxt == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivityRefundInfoBinding((LinearLayout) rootView, dateTxt, descTxt, moneyTxt,
          orderNoTxt, refundMoneyTxt, statusTxt, typeTxt);
    }
    // For example, if date_txt and desc_txt resolve but money_txt does not, the message ends with
    // the resource name for R.id.money_txt, which getResourceName gives in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
