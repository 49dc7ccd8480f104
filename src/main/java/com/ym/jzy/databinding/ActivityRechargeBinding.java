/*
 * Gives typed, final access to the recharge layout: a scroll-view root holding a check box, an
 * edit field inside its own linear layout, two text views and a list. Both inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on a view inflated
 * elsewhere. bind either returns an instance with every field filled or throws, so no field is
 * null after construction.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final EditText customMoneyEdit;

  @NonNull
  public final LinearLayout customMoneyLayout;

  @NonNull
  public final TextView okTxt;

  @NonNull
  public final TextView protocolTxt;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityRechargeBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox agreement,
      @NonNull EditText customMoneyEdit, @NonNull LinearLayout customMoneyLayout,
      @NonNull TextView okTxt, @NonNull TextView protocolTxt, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.customMoneyEdit = customMoneyEdit;
    this.customMoneyLayout = customMoneyLayout;
    this.okTxt = okTxt;
    this.protocolTxt = protocolTxt;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is then done by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the first
    // required id not found, in the order checked below.
    missingId: {
      id = R.id.agreement;
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.custom_money_edit;
      EditText customMoneyEdit = ViewBindings.findChildViewById(rootView, id);
      if (customMoneyEdit == null) {
        break missingId;
      }

      id = R.id.custom_money_layout;
      LinearLayout customMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (customMoneyLayout == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      id = R.id.protocol_txt;
      TextView protocolTxt = ViewBindings.findChildViewById(rootView, id);
      if (protocolTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // NestedScrollView.
      return new ActivityRechargeBinding((NestedScrollView) rootView, agreement, customMoneyEdit,
          customMoneyLayout, okTxt, protocolTxt, recyclerView);
    }
    // For example, if the check box is found but the edit field is not, id still holds
    // R.id.custom_money_edit, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
