/*
 * Gives typed references to the nine required child views of the item_customer_service_home
 * layout. Each inflate overload creates the view tree and passes its root to bind, which resolves
 * the children by id one after another. Construction happens only when every lookup succeeds. The
 * first missing id stops the search and is named in a NullPointerException. All references are
 * final, and the root is a RelativeLayout.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemCustomerServiceHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView imgCalling;

  @NonNull
  public final TextView infoTxt;

  /**
   * Declared as plain View, so the lookup for line accepts any view type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final TextView phoneNumTxt;

  @NonNull
  public final TextView receivePatientTxt;

  @NonNull
  public final TextView recordTxt;

  public ItemCustomerServiceHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descTxt, @NonNull ImageView imgCalling, @NonNull TextView infoTxt,
      @NonNull View line, @NonNull TextView nameTxt, @NonNull LinearLayout opLayout,
      @NonNull TextView phoneNumTxt, @NonNull TextView receivePatientTxt,
      @NonNull TextView recordTxt) {
    this.rootView = rootView;
    this.descTxt = descTxt;
    this.imgCalling = imgCalling;
    this.infoTxt = infoTxt;
    this.line = line;
    this.nameTxt = nameTxt;
    this.opLayout = opLayout;
    this.phoneNumTxt = phoneNumTxt;
    this.receivePatientTxt = receivePatientTxt;
    this.recordTxt = recordTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and a supplied parent only contributes layout params.
    // addView attaches when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_service_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServiceHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, and a break from any of them skips the rest and the
    // constructor.
    missingId: {
      id = R.id.desc_txt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.img_calling;
      ImageView imgCalling = ViewBindings.findChildViewById(rootView, id);
      if (imgCalling == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.op_layout;
      LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.phone_num_txt;
      TextView phoneNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTxt == null) {
        break missingId;
      }

      id = R.id.receive_patient_txt;
      TextView receivePatientTxt = ViewBindings.findChildViewById(rootView, id);
      if (receivePatientTxt == null) {
        break missingId;
      }

      id = R.id.record_txt;
      TextView recordTxt = ViewBindings.findChildViewById(rootView, id);
      if (recordTxt == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The root is cast to
      // RelativeLayout here, so a different root type throws ClassCastException.
      return new ItemCustomerServiceHomeBinding((RelativeLayout) rootView, descTxt, imgCalling,
          infoTxt, line, nameTxt, opLayout, phoneNumTxt, receivePatientTxt, recordTxt);
    }
    // id is the first failed lookup. With phone_num_txt absent, the six lookups before it succeed,
    // the last two never run, and the message names phone_num_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
