/*
 * Wraps the views of the fragment_my layout in typed, final fields so callers reach each one
 * directly instead of repeating findViewById. Callers create an instance through inflate, which
 * builds the view tree and passes its root to bind. bind looks up every required child by id, in a
 * fixed order, and either returns a fully populated binding or throws with the name of the first
 * id it could not find. The layout root must be a LinearLayout, because bind casts it. The class
 * holds view references only and sets no listeners, text or visibility.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are immutable holders. Every field is final, is set once in the constructor and keeps
 * pointing at the same view object for the life of the binding.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout chargingDetailLayout;

  @NonNull
  public final RelativeLayout customerServiceLayout;

  @NonNull
  public final RelativeLayout deleteUserLayout;

  @NonNull
  public final TextView editUserTxt;

  @NonNull
  public final ImageView genderImg;

  @NonNull
  public final RelativeLayout homeCareLayout;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView integralTxt;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout levelLayout;

  /**
   * Both this container and notLoginStatusView are required at the same time, so the layout must
   * contain both even though they stand for opposite login states. Nothing here chooses which one
   * is shown.
   */
  @NonNull
  public final NestedScrollView loginStatusView;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final RelativeLayout myCollectionLayout;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView newsChargingNumTxt;

  @NonNull
  public final TextView newsRechargeNumTxt;

  @NonNull
  public final TextView newsRefundNumTxt;

  @NonNull
  public final TextView newsResultNumTxt;

  @NonNull
  public final TextView newsSystemNumTxt;

  /**
   * If this LinearLayout is absent, bind stops at this lookup, even when loginStatusView was found
   * earlier.
   */
  @NonNull
  public final LinearLayout notLoginStatusView;

  @NonNull
  public final RelativeLayout onlineLayout;

  @NonNull
  public final RelativeLayout personInfoLayout;

  @NonNull
  public final RelativeLayout privatePolicyLayout;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final RelativeLayout queryResultLayout;

  @NonNull
  public final RelativeLayout rechargeDetailLayout;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final RelativeLayout refundDetailLayout;

  @NonNull
  public final RelativeLayout switchRoleLayout;

  @NonNull
  public final RelativeLayout systemNewsLayout;

  @NonNull
  public final TextView telTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final RelativeLayout userAgreementLayout;

  @NonNull
  public final LinearLayout vipLayout;

  public FragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutUsLayout, @NonNull ImageView bg1, @NonNull Button btnLogout,
      @NonNull RelativeLayout chargingDetailLayout, @NonNull RelativeLayout customerServiceLayout,
      @NonNull RelativeLayout deleteUserLayout, @NonNull TextView editUserTxt,
      @NonNull ImageView genderImg, @NonNull RelativeLayout homeCareLayout,
      @NonNull CircleImageView img, @NonNull TextView integralTxt, @NonNull LinearLayout layout,
      @NonNull LinearLayout levelLayout, @NonNull NestedScrollView loginStatusView,
      @NonNull TextView moneyTxt, @NonNull RelativeLayout myCollectionLayout,
      @NonNull TextView nameTxt, @NonNull TextView newsChargingNumTxt,
      @NonNull TextView newsRechargeNumTxt, @NonNull TextView newsRefundNumTxt,
      @NonNull TextView newsResultNumTxt, @NonNull TextView newsSystemNumTxt,
      @NonNull LinearLayout notLoginStatusView, @NonNull RelativeLayout onlineLayout,
      @NonNull RelativeLayout personInfoLayout, @NonNull RelativeLayout privatePolicyLayout,
      @NonNull ImageView qrCodeImg, @NonNull RelativeLayout queryResultLayout,
      @NonNull RelativeLayout rechargeDetailLayout, @NonNull LinearLayout rechargeLayout,
      @NonNull RelativeLayout refundDetailLayout, @NonNull RelativeLayout switchRoleLayout,
      @NonNull RelativeLayout systemNewsLayout, @NonNull TextView telTxt,
      @NonNull TextView titleTxt, @NonNull TextView txtLogin,
      @NonNull RelativeLayout userAgreementLayout, @NonNull LinearLayout vipLayout) {
    // Plain field assignments with no dependencies between them, so their order carries no
    // meaning.
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.bg1 = bg1;
    this.btnLogout = btnLogout;
    this.chargingDetailLayout = chargingDetailLayout;
    this.customerServiceLayout = customerServiceLayout;
    this.deleteUserLayout = deleteUserLayout;
    this.editUserTxt = editUserTxt;
    this.genderImg = genderImg;
    this.homeCareLayout = homeCareLayout;
    this.img = img;
    this.integralTxt = integralTxt;
    this.layout = layout;
    this.levelLayout = levelLayout;
    this.loginStatusView = loginStatusView;
    this.moneyTxt = moneyTxt;
    this.myCollectionLayout = myCollectionLayout;
    this.nameTxt = nameTxt;
    this.newsChargingNumTxt = newsChargingNumTxt;
    this.newsRechargeNumTxt = newsRechargeNumTxt;
    this.newsRefundNumTxt = newsRefundNumTxt;
    this.newsResultNumTxt = newsResultNumTxt;
    this.newsSystemNumTxt = newsSystemNumTxt;
    this.notLoginStatusView = notLoginStatusView;
    this.onlineLayout = onlineLayout;
    this.personInfoLayout = personInfoLayout;
    this.privatePolicyLayout = privatePolicyLayout;
    this.qrCodeImg = qrCodeImg;
    this.queryResultLayout = queryResultLayout;
    this.rechargeDetailLayout = rechargeDetailLayout;
    this.rechargeLayout = rechargeLayout;
    this.refundDetailLayout = refundDetailLayout;
    this.switchRoleLayout = switchRoleLayout;
    this.systemNewsLayout = systemNewsLayout;
    this.telTxt = telTxt;
    this.titleTxt = titleTxt;
    this.txtLogin = txtLogin;
    this.userAgreementLayout = userAgreementLayout;
    this.vipLayout = vipLayout;
  }

  /**
   * Implements the ViewBinding contract. The type is narrowed to LinearLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent from which to
   * build layout params for the root, so the root's layout_* attributes are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException. When it is false, parent is still used, if given, to build the root's
   * layout params.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // The root is added to parent before bind runs, so if bind throws, the inflated view is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, as long as it has this layout's shape. It needs
   * all 38 child ids to be present below rootView, and rootView itself must be a LinearLayout, or
   * the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labeled block replaces 38 nested ifs. Any break jumps past the return straight to the
    // throw at the end, so the return runs only when every lookup has succeeded.
    missingId: {
      id = R.id.about_us_layout;
      // The generic result is cast to the local variable's type at assignment. A view with this id
      // but a different class in the XML therefore fails with ClassCastException here, not with
      // the missing-view exception.
      RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      // The checks run in the fixed order of these blocks, and the first failure wins. For
      // example, if both bg1 and vip_layout are missing, the exception names bg1, because bg1 is
      // checked earlier.
      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.charging_detail_layout;
      RelativeLayout chargingDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargingDetailLayout == null) {
        break missingId;
      }

      id = R.id.customer_service_layout;
      RelativeLayout customerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.delete_user_layout;
      RelativeLayout deleteUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserLayout == null) {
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

      id = R.id.home_care_layout;
      RelativeLayout homeCareLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCareLayout == null) {
        break missingId;
      }

      id = R.id.img;
      // The XML element with this id must be a CircleImageView, from the hdodenhof circleimageview
      // library, for the assignment to succeed.
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.integral_txt;
      TextView integralTxt = ViewBindings.findChildViewById(rootView, id);
      if (integralTxt == null) {
        break missingId;
      }

      // The id is literally named layout. It is looked up like every other id and must be a
      // LinearLayout.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.level_layout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.login_status_view;
      // The scrolling container for the logged-in state must be a NestedScrollView in the XML, not
      // a plain ScrollView, because of the typed assignment.
      NestedScrollView loginStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusView == null) {
        break missingId;
      }

      id = R.id.money_txt;
      TextView moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      id = R.id.my_collection_layout;
      RelativeLayout myCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // The five news_*_num_txt lookups run back to back. Any one of them missing aborts the bind,
      // and the others are never checked.
      id = R.id.news_charging_num_txt;
      TextView newsChargingNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsChargingNumTxt == null) {
        break missingId;
      }

      id = R.id.news_recharge_num_txt;
      TextView newsRechargeNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsRechargeNumTxt == null) {
        break missingId;
      }

      id = R.id.news_refund_num_txt;
      TextView newsRefundNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsRefundNumTxt == null) {
        break missingId;
      }

      id = R.id.news_result_num_txt;
      TextView newsResultNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsResultNumTxt == null) {
        break missingId;
      }

      id = R.id.news_system_num_txt;
      TextView newsSystemNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (newsSystemNumTxt == null) {
        break missingId;
      }

      id = R.id.not_login_status_view;
      LinearLayout notLoginStatusView = ViewBindings.findChildViewById(rootView, id);
      if (notLoginStatusView == null) {
        break missingId;
      }

      id = R.id.online_layout;
      RelativeLayout onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.person_info_layout;
      RelativeLayout personInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personInfoLayout == null) {
        break missingId;
      }

      id = R.id.private_policy_layout;
      RelativeLayout privatePolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicyLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.query_result_layout;
      RelativeLayout queryResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (queryResultLayout == null) {
        break missingId;
      }

      id = R.id.recharge_detail_layout;
      RelativeLayout rechargeDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailLayout == null) {
        break missingId;
      }

      id = R.id.recharge_layout;
      LinearLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.refund_detail_layout;
      RelativeLayout refundDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailLayout == null) {
        break missingId;
      }

      id = R.id.switch_role_layout;
      RelativeLayout switchRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchRoleLayout == null) {
        break missingId;
      }

      id = R.id.system_news_layout;
      RelativeLayout systemNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemNewsLayout == null) {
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

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      RelativeLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // The final lookup. Passing it means every field below is non-null.
      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentMyBinding((LinearLayout) rootView, aboutUsLayout, bg1, btnLogout,
          chargingDetailLayout, customerServiceLayout, deleteUserLayout, editUserTxt, genderImg,
          homeCareLayout, img, integralTxt, layout, levelLayout, loginStatusView, moneyTxt,
          myCollectionLayout, nameTxt, newsChargingNumTxt, newsRechargeNumTxt, newsRefundNumTxt,
          newsResultNumTxt, newsSystemNumTxt, notLoginStatusView, onlineLayout, personInfoLayout,
          privatePolicyLayout, qrCodeImg, queryResultLayout, rechargeDetailLayout, rechargeLayout,
          refundDetailLayout, switchRoleLayout, systemNewsLayout, telTxt, titleTxt, txtLogin,
          userAgreementLayout, vipLayout);
    }
    // Reached only through a break. At that point id holds the last id assigned, which is the one
    // that failed. getResourceName returns the package:type/entry form, for example a package
    // prefix followed by :id/btn_logout, so the message gives the full resource name and not a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource exception. Callers that
    // want to handle a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
