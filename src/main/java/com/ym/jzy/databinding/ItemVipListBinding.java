/*
 * Holds the views of the item_vip_list layout as typed final fields: a LinearLayout root with
 * three text views and one image view. Both inflate methods load the layout and end in bind, and
 * bind can also take a root that was inflated elsewhere. bind looks up every child by id and
 * either returns a complete binding or throws, so a constructed instance never holds a null child
 * view.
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

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView handTxt;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameTxt;

  public ItemVipListBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTxt,
      @NonNull TextView handTxt, @NonNull ImageView icon, @NonNull TextView nameTxt) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.handTxt = handTxt;
    this.icon = icon;
    this.nameTxt = nameTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot stays false
    // and the view is added by hand below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in field order, so with both hand_txt and name_txt missing, the block breaks at
    // hand_txt and only that id is reported.
    missingId: {
      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.hand_txt;
      TextView handTxt = ViewBindings.findChildViewById(rootView, id);
      if (handTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemVipListBinding((LinearLayout) rootView, descriptionTxt, handTxt, icon, nameTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
