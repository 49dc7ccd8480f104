/*
 * Binds the item_home_care_knowledge layout to typed references: two text views and an image under
 * a RelativeLayout root. Both inflate overloads pass the inflated root to bind. bind resolves the
 * three children by id and builds the binding only when all are present, otherwise throwing an
 * exception that names the missing id.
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

public final class ItemHomeCareKnowledgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView titleTxt;

  public ItemHomeCareKnowledgeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTxt, @NonNull ImageView img, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.img = img;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCareKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCareKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a supplied parent only provides layout params. addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_home_care_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCareKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemHomeCareKnowledgeBinding((RelativeLayout) rootView, dateTxt, img, titleTxt);
    }
    // If img is missing, date_txt was found, title_txt is never looked up, and the message names
    // img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
