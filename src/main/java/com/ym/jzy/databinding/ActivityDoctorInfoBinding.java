/*
 * Binds the activity_doctor_info layout to nine typed child views, two ImageViews and seven
 * TextViews, under a NestedScrollView root. Inflating and binding run in one order: the tree is
 * inflated detached, attached only if asked, and then searched id by id in bind. The constructor
 * runs only when every search succeeds. Otherwise a NullPointerException reports the first id that
 * was not found.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityDoctorInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView doctorIntroduceTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView orgTxt;

  @NonNull
  public final TextView serviceTimeTxt;

  @NonNull
  public final TextView skillTxt;

  @NonNull
  public final TextView titlesTxt;

  @NonNull
  public final TextView zxdhTxt;

  /**
   * The constructor accepts the views as given with no null checks. bind is the path that enforces
   * that each one exists.
   */
  public ActivityDoctorInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView doctorIntroduceTxt, @NonNull ImageView img,
      @NonNull ImageView imgCollection, @NonNull TextView nameTxt, @NonNull TextView orgTxt,
      @NonNull TextView serviceTimeTxt, @NonNull TextView skillTxt, @NonNull TextView titlesTxt,
      @NonNull TextView zxdhTxt) {
    this.rootView = rootView;
    this.doctorIntroduceTxt = doctorIntroduceTxt;
    this.img = img;
    this.imgCollection = imgCollection;
    this.nameTxt = nameTxt;
    this.orgTxt = orgTxt;
    this.serviceTimeTxt = serviceTimeTxt;
    this.skillTxt = skillTxt;
    this.titlesTxt = titlesTxt;
    this.zxdhTxt = zxdhTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The root returned is the same NestedScrollView that bind received, cast from View, so it is
    // the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params that only a parent would create.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself. Passing true would return
    // the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_doctor_info, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search, so after a break it holds the first missing view. Example:
    // if titles_txt is absent, seven lookups pass, the eighth breaks, and zxdh_txt is never
    // checked.
    missingId: {
      id = R.id.doctor_introduce_txt;
      TextView doctorIntroduceTxt = ViewBindings.findChildViewById(rootView, id);
      if (doctorIntroduceTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.org_txt;
      TextView orgTxt = ViewBindings.findChildViewById(rootView, id);
      if (orgTxt == null) {
        break missingId;
      }

      id = R.id.service_time_txt;
      TextView serviceTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimeTxt == null) {
        break missingId;
      }

      id = R.id.skill_txt;
      TextView skillTxt = ViewBindings.findChildViewById(rootView, id);
      if (skillTxt == null) {
        break missingId;
      }

      id = R.id.titles_txt;
      TextView titlesTxt = ViewBindings.findChildViewById(rootView, id);
      if (titlesTxt == null) {
        break missingId;
      }

      id = R.id.zxdh_txt;
      TextView zxdhTxt = ViewBindings.findChildViewById(rootView, id);
      if (zxdhTxt == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityDoctorInfoBinding((NestedScrollView) rootView, doctorIntroduceTxt, img,
          imgCollection, nameTxt, orgTxt, serviceTimeTxt, skillTxt, titlesTxt, zxdhTxt);
    }
    // This is reached only by a break. The message carries the full resource name of that id
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
