/*
 * Holds the views of the layout_base_info layout: a LinearLayout root, one nested LinearLayout and
 * four text views. The inflate methods load the layout and pass its root to bind, which resolves
 * five children by id and throws a NullPointerException naming the first one missing. The root
 * serves twice, as rootView and as layoutBaseInfo, so those two fields hold the same view.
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

public final class LayoutBaseInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final LinearLayout layoutBaseInfo;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtName;

  public LayoutBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBaseInfo,
      @NonNull LinearLayout llName, @NonNull TextView txtAge, @NonNull TextView txtDate,
      @NonNull TextView txtGender, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.layoutBaseInfo = layoutBaseInfo;
    this.llName = llName;
    this.txtAge = txtAge;
    this.txtDate = txtDate;
    this.txtGender = txtGender;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the view is attached by hand below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookup order is ll_name, txt_age, txt_date, txt_gender, txt_name; with txt_date and txt_name
    // both absent, the block breaks at txt_date and only that id appears in the message.
    missingId: {
      // Taken from the root with no id lookup, so this step never reaches the missing-view throw;
      // a root that is not a LinearLayout fails here with ClassCastException before any child is
      // searched.
      LinearLayout layoutBaseInfo = (LinearLayout) rootView;

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView and layoutBaseInfo both receive the root, cast the same way.
      return new LayoutBaseInfoBinding((LinearLayout) rootView, layoutBaseInfo, llName, txtAge,
          txtDate, txtGender, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
