/*
 * Exposes typed references to the views of the item_home_care_team layout, whose LinearLayout root
 * holds an image and two text views. Each inflate overload passes its root to bind, which resolves
 * those children by id. It returns a binding only when all three are found; otherwise it throws,
 * naming the first missing id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemHomeCareTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nameTxt;

  public ItemHomeCareTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTxt,
      @NonNull ImageView img, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.img = img;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a supplied parent only provides layout params. addView
    // attaches when asked.
    View root = inflater.inflate(R.layout.item_home_care_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCareTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; another root type
      // throws ClassCastException here.
      return new ItemHomeCareTeamBinding((LinearLayout) rootView, contentTxt, img, nameTxt);
    }
    // If content_txt is missing, the first lookup breaks, img and name_txt are never checked, and
    // the message names content_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
