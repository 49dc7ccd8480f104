/*
 * Wraps the views of the item_charging layout in typed references. Inflation and binding share one
 * path: each inflate overload passes its root to bind. bind resolves four required children by id
 * and either returns a binding holding them or throws, naming the first id it could not find.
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

public final class ItemChargingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView dateTxt;

  /**
   * Declared as plain View, so bind accepts any view type carrying is_read.
   */
  @NonNull
  public final View isRead;

  @NonNull
  public final TextView msgTxt;

  public ItemChargingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView dateTxt, @NonNull View isRead, @NonNull TextView msgTxt) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.dateTxt = dateTxt;
    this.isRead = isRead;
    this.msgTxt = msgTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate from attaching. parent, if given, only supplies layout params, and
    // addView attaches when asked.
    View root = inflater.inflate(R.layout.item_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.is_read;
      View isRead = ViewBindings.findChildViewById(rootView, id);
      if (isRead == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ItemChargingBinding((RelativeLayout) rootView, arrowRight, dateTxt, isRead,
          msgTxt);
    }
    // If arrow_right is missing, the break happens before any other lookup and the message names
    // arrow_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
