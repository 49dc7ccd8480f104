/*
 * Gives typed access to activity_apply_home_care: a LinearLayout root holding the apply button and
 * an image. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * builds the binding only when all are there; a missing view makes it throw NullPointerException
 * with that id's resource name.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

/**
 * Binds activity_apply_home_care: the service picture and the apply button under it.
 */
public final class ActivityApplyHomeCareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyHomeCare;

  @NonNull
  public final ImageView img;

  public ActivityApplyHomeCareBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyHomeCare, @NonNull ImageView img) {
    this.rootView = rootView;
    this.btnApplyHomeCare = btnApplyHomeCare;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyHomeCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyHomeCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which bind needs; parent, when
    // given, still supplies the layout params. Adding is done by hand below.
    View root = inflater.inflate(R.layout.activity_apply_home_care, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyHomeCareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_apply_home_care;
      Button btnApplyHomeCare = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyHomeCare == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityApplyHomeCareBinding((LinearLayout) rootView, btnApplyHomeCare, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
