/*
 * Exposes the views of the layout_depart_info layout as typed fields: three recycler views, a
 * radio group with three radio buttons, a web view, and several text views and linear layouts
 * under a LinearLayout root. Both inflate methods load the layout and end in bind. bind resolves
 * sixteen children by id in a fixed order and throws naming the first one missing, so a binding is
 * built only when all sixteen are present. llInfo is not looked up; it is the root itself.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class LayoutDepartInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView deptRecyclerView;

  @NonNull
  public final RecyclerView doctorRecyclerView;

  @NonNull
  public final TextView levelTxt;

  /**
   * Refers to the same view as rootView; bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView orgAddressTxt;

  @NonNull
  public final TextView orgNameTxt;

  @NonNull
  public final RecyclerView orgRecyclerView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbDept, rbDoctor and rbIntroduce are found by their own ids, not read from radioGroup, so each
   * field stays valid whatever the group contains.
   */
  @NonNull
  public final RadioButton rbDept;

  @NonNull
  public final RadioButton rbDoctor;

  @NonNull
  public final RadioButton rbIntroduce;

  @NonNull
  public final LinearLayout servicePhoneLayout;

  @NonNull
  public final TextView servicePhoneTxt;

  @NonNull
  public final TextView systemTitleTxt;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout zxdhLayout;

  @NonNull
  public final TextView zxdhTxt;

  public LayoutDepartInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deptRecyclerView, @NonNull RecyclerView doctorRecyclerView,
      @NonNull TextView levelTxt, @NonNull LinearLayout llInfo, @NonNull TextView orgAddressTxt,
      @NonNull TextView orgNameTxt, @NonNull RecyclerView orgRecyclerView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDept, @NonNull RadioButton rbDoctor,
      @NonNull RadioButton rbIntroduce, @NonNull LinearLayout servicePhoneLayout,
      @NonNull TextView servicePhoneTxt, @NonNull TextView systemTitleTxt, @NonNull WebView webView,
      @NonNull LinearLayout zxdhLayout, @NonNull TextView zxdhTxt) {
    this.rootView = rootView;
    this.deptRecyclerView = deptRecyclerView;
    this.doctorRecyclerView = doctorRecyclerView;
    this.levelTxt = levelTxt;
    this.llInfo = llInfo;
    this.orgAddressTxt = orgAddressTxt;
    this.orgNameTxt = orgNameTxt;
    this.orgRecyclerView = orgRecyclerView;
    this.radioGroup = radioGroup;
    this.rbDept = rbDept;
    this.rbDoctor = rbDoctor;
    this.rbIntroduce = rbIntroduce;
    this.servicePhoneLayout = servicePhoneLayout;
    this.servicePhoneTxt = servicePhoneTxt;
    this.systemTitleTxt = systemTitleTxt;
    this.webView = webView;
    this.zxdhLayout = zxdhLayout;
    this.zxdhTxt = zxdhTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_depart_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepartInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every lookup writes its id just before searching, so when a search fails and breaks out, id
    // names that view; with level_txt and web_view both absent, level_txt is reported because it
    // comes first. No field escapes until all sixteen lookups succeed.
    missingId: {
      id = R.id.dept_recycler_view;
      RecyclerView deptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deptRecyclerView == null) {
        break missingId;
      }

      id = R.id.doctor_recycler_view;
      RecyclerView doctorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (doctorRecyclerView == null) {
        break missingId;
      }

      id = R.id.level_txt;
      TextView levelTxt = ViewBindings.findChildViewById(rootView, id);
      if (levelTxt == null) {
        break missingId;
      }

      // This step sits between the level_txt and org_address_txt lookups but sets no id and cannot
      // break; a root that is not a LinearLayout throws ClassCastException here, not the
      // missing-view NullPointerException.
      LinearLayout llInfo = (LinearLayout) rootView;

      id = R.id.org_address_txt;
      TextView orgAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (orgAddressTxt == null) {
        break missingId;
      }

      id = R.id.org_name_txt;
      TextView orgNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTxt == null) {
        break missingId;
      }

      id = R.id.org_recycler_view;
      RecyclerView orgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgRecyclerView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_dept;
      RadioButton rbDept = ViewBindings.findChildViewById(rootView, id);
      if (rbDept == null) {
        break missingId;
      }

      id = R.id.rb_doctor;
      RadioButton rbDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rbDoctor == null) {
        break missingId;
      }

      id = R.id.rb_introduce;
      RadioButton rbIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rbIntroduce == null) {
        break missingId;
      }

      id = R.id.service_phone_layout;
      LinearLayout servicePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneLayout == null) {
        break missingId;
      }

      id = R.id.service_phone_txt;
      TextView servicePhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneTxt == null) {
        break missingId;
      }

      id = R.id.system_title_txt;
      TextView systemTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (systemTitleTxt == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.zxdh_layout;
      LinearLayout zxdhLayout = ViewBindings.findChildViewById(rootView, id);
      if (zxdhLayout == null) {
        break missingId;
      }

      id = R.id.zxdh_txt;
      TextView zxdhTxt = ViewBindings.findChildViewById(rootView, id);
      if (zxdhTxt == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llInfo.
      return new LayoutDepartInfoBinding((LinearLayout) rootView, deptRecyclerView,
          doctorRecyclerView, levelTxt, llInfo, orgAddressTxt, orgNameTxt, orgRecyclerView,
          radioGroup, rbDept, rbDoctor, rbIntroduce, servicePhoneLayout, servicePhoneTxt,
          systemTitleTxt, webView, zxdhLayout, zxdhTxt);
    }
    // The numeric id is turned into its resource name so the message tells which layout child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
