/*
 * Inflates or wraps the general message dialog and resolves its title, message and two button
 * TextViews into final fields. bind looks up cancel_txt, message_txt, ok_txt and title_txt in that
 * order and throws on the first missing one.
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

/**
 * Binds dialog_message: title, message, and cancel and confirm buttons.
 */
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView okTxt;

  @NonNull
  public final TextView titleTxt;

  /**
   * All four children are TextViews in the order cancel, message, ok, title, not display order; a
   * positional mix-up compiles but binds the wrong views.
   */
  public DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTxt,
      @NonNull TextView messageTxt, @NonNull TextView okTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.messageTxt = messageTxt;
    this.okTxt = okTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the view is added to it separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // title_txt is checked last, so a layout lacking both cancel_txt and title_txt reports
    // cancel_txt.
    missingId: {
      id = R.id.cancel_txt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.message_txt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogMessageBinding((LinearLayout) rootView, cancelTxt, messageTxt, okTxt,
          titleTxt);
    }
    // Example: the first three lookups succeed and title_txt does not; id is R.id.title_txt and
    // the message ends in id/title_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
