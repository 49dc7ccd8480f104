/*
 * Inflates or wraps the sleep-device binding dialog and resolves its serial-number input and two
 * text buttons into final fields. bind checks cancel_txt, edit_sn and ok_txt in order and throws a
 * NullPointerException naming the first absent id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

/**
 * Binds dialog_bind_sleep_device: the serial-number input with cancel and confirm buttons.
 */
public final class DialogBindSleepDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  /**
   * Serial-number input; the binding exposes the EditText only and leaves reading and checking its
   * text to the caller.
   */
  @NonNull
  public final EditText editSn;

  @NonNull
  public final TextView okTxt;

  /**
   * No validation happens here; bind is what ensures each view is non-null and found under the
   * same root.
   */
  public DialogBindSleepDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTxt,
      @NonNull EditText editSn, @NonNull TextView okTxt) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.editSn = editSn;
    this.okTxt = okTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindSleepDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindSleepDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_bind_sleep_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindSleepDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss, so only one missing id is ever reported per call.
    missingId: {
      id = R.id.cancel_txt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.edit_sn;
      // A view with id edit_sn that is not an EditText fails at this assignment with
      // ClassCastException.
      EditText editSn = ViewBindings.findChildViewById(rootView, id);
      if (editSn == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBindSleepDeviceBinding((LinearLayout) rootView, cancelTxt, editSn, okTxt);
    }
    // Example: cancel_txt found, edit_sn absent; id is R.id.edit_sn and the message ends in
    // id/edit_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
