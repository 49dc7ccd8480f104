/*
 * Binds a cell whose layout is one TextView, so rootView and moneyTxt refer to the same object and
 * getRoot returns that TextView.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ym.jzy.R;

public final class ItemRechargeMoneyBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView moneyTxt;

  public ItemRechargeMoneyBinding(@NonNull TextView rootView, @NonNull TextView moneyTxt) {
    this.rootView = rootView;
    this.moneyTxt = moneyTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeMoneyBinding bind(@NonNull View rootView) {
    // Checks for a null root explicitly, since there is no child lookup that would otherwise
    // report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast, so a layout whose root is not a TextView fails here with
    // ClassCastException.
    TextView moneyTxt = (TextView) rootView;

    return new ItemRechargeMoneyBinding((TextView) rootView, moneyTxt);
  }
}
