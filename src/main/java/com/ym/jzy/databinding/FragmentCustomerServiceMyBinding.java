/*
 * Binds the fragment_customer_service_my layout to typed fields. These are a LinearLayout root, a
 * logout Button, name, tel, title and edit-user TextViews, gender and QR-code ImageViews, a
 * CircleImageView, a level LinearLayout, and three RelativeLayout rows for person info, role
 * switching and system news. inflate creates the view tree and defers to bind, which resolves each
 * id in turn and refuses to build a binding unless all twelve are present. The fields are final
 * and set once in the constructor, so a binding stays tied to the one view tree it was made from.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCustomerServiceMyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView editUserTxt;

  @NonNull
  public final ImageView genderImg;

  /**
   * The layout element with id img must be a CircleImageView, because the generic lookup in bind
   * casts to this type and a different class throws ClassCastException there.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final RelativeLayout personInfoLayout;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final RelativeLayout switchRoleLayout;

  @NonNull
  public final RelativeLayout sysNewsLayout;

  @NonNull
  public final TextView telTxt;

  @NonNull
  public final TextView titleTxt;

  public FragmentCustomerServiceMyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogout, @NonNull TextView editUserTxt, @NonNull ImageView genderImg,
      @NonNull CircleImageView img, @NonNull LinearLayout levelLayout, @NonNull TextView nameTxt,
      @NonNull RelativeLayout personInfoLayout, @NonNull ImageView qrCodeImg,
      @NonNull RelativeLayout switchRoleLayout, @NonNull RelativeLayout sysNewsLayout,
      @NonNull TextView telTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.editUserTxt = editUserTxt;
    this.genderImg = genderImg;
    this.img = img;
    this.levelLayout = levelLayout;
    this.nameTxt = nameTxt;
    this.personInfoLayout = personInfoLayout;
    this.qrCodeImg = qrCodeImg;
    this.switchRoleLayout = switchRoleLayout;
    this.sysNewsLayout = sysNewsLayout;
    this.telTxt = telTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only if attachToParent is set. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_customer_service_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. For example, a layout without
    // sys_news_layout leaves id at R.id.sys_news_layout, so the thrown message names that id even
    // though tel_txt and title_txt were never checked.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.edit_user_txt;
      TextView editUserTxt = ViewBindings.findChildViewById(rootView, id);
      if (editUserTxt == null) {
        break missingId;
      }

      id = R.id.gender_img;
      ImageView genderImg = ViewBindings.findChildViewById(rootView, id);
      if (genderImg == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.level_layout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.person_info_layout;
      RelativeLayout personInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personInfoLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.switch_role_layout;
      RelativeLayout switchRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchRoleLayout == null) {
        break missingId;
      }

      id = R.id.sys_news_layout;
      RelativeLayout sysNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysNewsLayout == null) {
        break missingId;
      }

      id = R.id.tel_txt;
      TextView telTxt = ViewBindings.findChildViewById(rootView, id);
      if (telTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // This is only reached when every lookup succeeded. The root is cast directly, so its top
      // element must be a LinearLayout.
      return new FragmentCustomerServiceMyBinding((LinearLayout) rootView, btnLogout, editUserTxt,
          genderImg, img, levelLayout, nameTxt, personInfoLayout, qrCodeImg, switchRoleLayout,
          sysNewsLayout, telTxt, titleTxt);
    }
    // Converts the failing numeric id back to its resource name so the exception message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
