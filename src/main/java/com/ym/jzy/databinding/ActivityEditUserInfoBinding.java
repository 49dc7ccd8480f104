/*
 * Binds the activity_edit_user_info layout to thirteen typed child views under a NestedScrollView
 * root. These are four TextViews, three EditTexts, four ImageViews, a RelativeLayout and a
 * CircleImageView from the hdodenhof circleimageview library. inflate produces the tree and bind
 * looks each view up by id in a fixed order. bind builds the instance only when all thirteen are
 * present, and otherwise throws a NullPointerException naming the first missing one. getRoot gives
 * the scroll view to attach as content.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditUserInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView addPic1Txt;

  @NonNull
  public final TextView addPic2Txt;

  @NonNull
  public final TextView genderTxt;

  /**
   * The view behind head_img must be a CircleImageView or a subclass. The lookup's generic result
   * is cast to this type when it is assigned, so a plain ImageView there throws ClassCastException
   * during bind.
   */
  @NonNull
  public final CircleImageView headImg;

  /**
   * Typed as RelativeLayout, so the head_layout view must be one. The same cast-on-assignment rule
   * applies to every typed lookup in bind.
   */
  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final EditText idCardEdit;

  @NonNull
  public final ImageView imgAddPic1;

  @NonNull
  public final ImageView imgAddPic2;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneNumEdit;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final TextView submitTxt;

  /**
   * The constructor stores the references without checks. Null values passed directly are kept as
   * they are, and only bind checks that each view exists.
   */
  public ActivityEditUserInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addPic1Txt, @NonNull TextView addPic2Txt, @NonNull TextView genderTxt,
      @NonNull CircleImageView headImg, @NonNull RelativeLayout headLayout,
      @NonNull EditText idCardEdit, @NonNull ImageView imgAddPic1, @NonNull ImageView imgAddPic2,
      @NonNull EditText nameEdit, @NonNull EditText phoneNumEdit, @NonNull ImageView pic1,
      @NonNull ImageView pic2, @NonNull TextView submitTxt) {
    this.rootView = rootView;
    this.addPic1Txt = addPic1Txt;
    this.addPic2Txt = addPic2Txt;
    this.genderTxt = genderTxt;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.idCardEdit = idCardEdit;
    this.imgAddPic1 = imgAddPic1;
    this.imgAddPic2 = imgAddPic2;
    this.nameEdit = nameEdit;
    this.phoneNumEdit = phoneNumEdit;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.submitTxt = submitTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // getRoot returns the NestedScrollView passed in. This is the object to hand to setContentView
    // or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. With true it would return the
    // parent, and bind would search from the parent instead.
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves id at the first view not found. Example:
    // if name_edit is missing, eight lookups pass, the ninth breaks, and phone_num_edit, pic1,
    // pic2 and submit_txt are never checked.
    missingId: {
      id = R.id.add_pic1_txt;
      TextView addPic1Txt = ViewBindings.findChildViewById(rootView, id);
      if (addPic1Txt == null) {
        break missingId;
      }

      id = R.id.add_pic2_txt;
      TextView addPic2Txt = ViewBindings.findChildViewById(rootView, id);
      if (addPic2Txt == null) {
        break missingId;
      }

      id = R.id.gender_txt;
      TextView genderTxt = ViewBindings.findChildViewById(rootView, id);
      if (genderTxt == null) {
        break missingId;
      }

      id = R.id.head_img;
      // A wrong view class at head_img throws ClassCastException here, before the null check can
      // run.
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.id_card_edit;
      EditText idCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (idCardEdit == null) {
        break missingId;
      }

      id = R.id.img_add_pic1;
      ImageView imgAddPic1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPic1 == null) {
        break missingId;
      }

      id = R.id.img_add_pic2;
      ImageView imgAddPic2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPic2 == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.phone_num_edit;
      EditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.pic1;
      ImageView pic1 = ViewBindings.findChildViewById(rootView, id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.pic2;
      ImageView pic2 = ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.submit_txt;
      TextView submitTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitTxt == null) {
        break missingId;
      }

      // This cast requires the layout root to be a NestedScrollView and runs only after all
      // thirteen lookups succeed.
      return new ActivityEditUserInfoBinding((NestedScrollView) rootView, addPic1Txt, addPic2Txt,
          genderTxt, headImg, headLayout, idCardEdit, imgAddPic1, imgAddPic2, nameEdit,
          phoneNumEdit, pic1, pic2, submitTxt);
    }
    // The block is left only through a break. getResourceName converts the missing id into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
