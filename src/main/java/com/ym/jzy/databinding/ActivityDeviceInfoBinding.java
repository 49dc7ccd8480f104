/*
 * Binds the activity_device_info layout, whose root is a RelativeLayout, to twelve typed child
 * views: an EditText, an ImageView, a LinearLayout, eight TextViews and a WebView. Each inflate
 * overload inflates the tree and hands it to bind. bind resolves every id in a fixed order and
 * calls the constructor only after all twelve have been found. Callers read the public final
 * fields and use getRoot as the content view.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtOriginalPrice;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtReduce;

  @NonNull
  public final TextView txtSalesNum;

  @NonNull
  public final TextView txtSubmitOrder;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  /**
   * The constructor stores the references without checking them. Only the bind path checks that
   * none is null, so a direct caller must pass views from a complete tree.
   */
  public ActivityDeviceInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText editNum,
      @NonNull ImageView img, @NonNull LinearLayout llBottom, @NonNull TextView txtAdd,
      @NonNull TextView txtMoney, @NonNull TextView txtOriginalPrice, @NonNull TextView txtPrice,
      @NonNull TextView txtReduce, @NonNull TextView txtSalesNum, @NonNull TextView txtSubmitOrder,
      @NonNull TextView txtTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.editNum = editNum;
    this.img = img;
    this.llBottom = llBottom;
    this.txtAdd = txtAdd;
    this.txtMoney = txtMoney;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPrice = txtPrice;
    this.txtReduce = txtReduce;
    this.txtSalesNum = txtSalesNum;
    this.txtSubmitOrder = txtSubmitOrder;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so users of this class get the
    // concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent. The root therefore loses any layout params that only
    // a parent could create, and the caller attaches it later, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // Adding the view by hand after inflating keeps the root as bind's input. A true flag with a
    // null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it names the first missing view. Example: if
    // txt_price is absent, the lookups run edit_num, img, ll_bottom, txt_add, txt_money and
    // txt_original_price, then stop at the seventh, and the message names txt_price.
    missingId: {
      id = R.id.edit_num;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_money;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      TextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_reduce;
      TextView txtReduce = ViewBindings.findChildViewById(rootView, id);
      if (txtReduce == null) {
        break missingId;
      }

      id = R.id.txt_sales_num;
      TextView txtSalesNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesNum == null) {
        break missingId;
      }

      id = R.id.txt_submit_order;
      TextView txtSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitOrder == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. With another root type this throws
      // ClassCastException, not the missing-view error below.
      return new ActivityDeviceInfoBinding((RelativeLayout) rootView, editNum, img, llBottom,
          txtAdd, txtMoney, txtOriginalPrice, txtPrice, txtReduce, txtSalesNum, txtSubmitOrder,
          txtTitle, webView);
    }
    // The block is left only by a break, so id here always holds a real id that was not found, and
    // getResourceName renders it readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
