/*
 * Binds the phone-verification screen: a LinearLayout root with two buttons, a text view and an
 * EditText for the code. inflate loads R.layout.activity_verify_phone and hands the root to bind.
 * bind finds the four children in a fixed order and throws, naming the first one that has no view.
 * No listener, text or input rule is set here; the screen code that owns the binding does all of
 * that.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView txtPhoneNum;

  @NonNull
  public final EditText verifyCodeEdit;

  public ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendCode,
      @NonNull Button btnSubmit, @NonNull TextView txtPhoneNum, @NonNull EditText verifyCodeEdit) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.txtPhoneNum = txtPhoneNum;
    this.verifyCodeEdit = verifyCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so bind receives the layout root rather than parent. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_send_code;
      // Typed as Button, so a view of another class under btn_send_code makes bind throw
      // ClassCastException instead of the missing-view error.
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txt_phone_num;
      TextView txtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNum == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, btnSendCode, btnSubmit,
          txtPhoneNum, verifyCodeEdit);
    }
    // Example: if btn_send_code and btn_submit are found but txt_phone_num is not, id is
    // R.id.txt_phone_num here and verify_code_edit is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
