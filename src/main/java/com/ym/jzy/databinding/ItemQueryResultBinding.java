/*
 * Binds a row with a RelativeLayout root that holds an ImageView, two TextViews and a plain View,
 * and exposes each one as a final field. Both inflate overloads inflate item_query_result and hand
 * the root to bind. bind finds the four children in order and returns a binding only when all of
 * them exist; otherwise it throws and names the first missing id.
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

public final class ItemQueryResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final View isRead;

  @NonNull
  public final TextView msgTxt;

  public ItemQueryResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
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
  public static ItemQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation instead of being passed to the inflater,
    // so bind receives the inflated row and not the parent.
    View root = inflater.inflate(R.layout.item_query_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.arrow_right;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // and that null triggers the break.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemQueryResultBinding((RelativeLayout) rootView, arrowRight, dateTxt, isRead,
          msgTxt);
    }
    // id still holds the value set just before the failed lookup. For example, it is is_read when
    // arrow_right and date_txt were found but is_read was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
