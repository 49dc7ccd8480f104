/*
 * Holds direct references to 79 views of the fragment_home layout, plus its root, so callers can
 * reach them without repeated lookups. Callers enter through inflate, which builds the tree from
 * R.layout.fragment_home and may attach it, or through bind when a tree already exists. Both paths
 * end in bind, which looks up each required id in a fixed order and hands the results to the
 * constructor. The constructor only stores them in final fields, so a binding stays tied to one
 * view tree for its lifetime. If any listed id is absent, bind throws a NullPointerException that
 * names that id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ym.jzy.R;

/**
 * Each field holds the view found under the layout id whose snake_case form matches the field
 * name. For example, txtSpo2Pr comes from R.id.txt_spo2_pr and view1 from R.id.view_1. All fields
 * are final and set once in the constructor. To point a binding at a different view tree, call
 * inflate or bind again rather than changing an existing instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind obtains it by casting the view it was given,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Banner widget from the cn.bingoogolapple.bgabanner library. Like every other field it is
   * required: bind fails if R.id.banner is absent from the tree.
   */
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final LinearLayout consultationLayout;

  /**
   * One of three RecyclerView fields (dept, doctor and org). The binding only stores them;
   * adapters and layout managers must be set elsewhere before they show any items.
   */
  @NonNull
  public final RecyclerView deptRecyclerView;

  @NonNull
  public final RecyclerView doctorRecyclerView;

  @NonNull
  public final TextView levelTxt;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llBloodO;

  @NonNull
  public final RelativeLayout llBloodPressure;

  @NonNull
  public final RelativeLayout llBmi;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llHdl;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLdl;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final LinearLayout llTc;

  @NonNull
  public final LinearLayout llTg;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final LinearLayout onlineConsultationLayout;

  @NonNull
  public final TextView onlineConsultationTxt;

  @NonNull
  public final TextView orgAddressTxt;

  @NonNull
  public final TextView orgNameTxt;

  @NonNull
  public final RecyclerView orgRecyclerView;

  /**
   * The layout holds two RadioGroup fields, radioGroup from R.id.radio_group and rg from R.id.rg.
   * Nothing here records which RadioButtons sit in which group; that comes only from the layout
   * tree.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * First of five RadioButton fields (rbCheck, rbData, rbDept, rbDoctor, rbIntroduce), each looked
   * up on its own by id. Because the lookup searches the whole tree, a button is found wherever it
   * sits.
   */
  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbDept;

  @NonNull
  public final RadioButton rbDoctor;

  @NonNull
  public final RadioButton rbIntroduce;

  @NonNull
  public final LinearLayout remoteConsultationLayout;

  @NonNull
  public final TextView remoteConsultationTxt;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rlBf;

  @NonNull
  public final RelativeLayout rlUricAcid;

  @NonNull
  public final LinearLayout servicePhoneLayout;

  @NonNull
  public final TextView servicePhoneTxt;

  @NonNull
  public final TextView systemTitleTxt;

  @NonNull
  public final LinearLayout telConsultationLayout;

  @NonNull
  public final TextView telConsultationTxt;

  /**
   * The txt-prefixed TextView fields are plain handles. The binding sets no text on them, so
   * anything shown comes from the layout or from later code.
   */
  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtBfTime;

  @NonNull
  public final TextView txtBloodFat;

  @NonNull
  public final TextView txtBloodGlucose;

  @NonNull
  public final TextView txtBloodPressure;

  @NonNull
  public final TextView txtBloodPressureValue;

  @NonNull
  public final TextView txtBloodSugarValue;

  @NonNull
  public final TextView txtBmi;

  @NonNull
  public final TextView txtBmiTime;

  @NonNull
  public final TextView txtBmiType;

  @NonNull
  public final TextView txtBmiValue;

  @NonNull
  public final TextView txtBpPr;

  @NonNull
  public final TextView txtBpTime;

  @NonNull
  public final TextView txtBpm;

  @NonNull
  public final TextView txtGlucose;

  @NonNull
  public final TextView txtGlucoseTime;

  @NonNull
  public final TextView txtHdl;

  @NonNull
  public final TextView txtHeight;

  @NonNull
  public final TextView txtHeightWeight;

  @NonNull
  public final TextView txtLdl;

  @NonNull
  public final TextView txtOpenHealthPanel;

  @NonNull
  public final TextView txtSleep;

  @NonNull
  public final TextView txtSleepRecordTime;

  @NonNull
  public final TextView txtSleepStatus;

  @NonNull
  public final TextView txtSleepTotalDuration;

  @NonNull
  public final TextView txtSleepZhs;

  @NonNull
  public final TextView txtSpo2;

  @NonNull
  public final TextView txtSpo2Pr;

  @NonNull
  public final TextView txtSpo2Record;

  @NonNull
  public final TextView txtSpo2Time;

  @NonNull
  public final TextView txtTc;

  @NonNull
  public final TextView txtTcValue;

  @NonNull
  public final TextView txtTg;

  @NonNull
  public final TextView txtUricAcid;

  @NonNull
  public final TextView txtUricAcidValue;

  @NonNull
  public final TextView txtWeight;

  /**
   * Declared as plain View, so whatever element carries R.id.view_1 is accepted whatever its
   * subclass. The same holds for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * WebView found under R.id.web_view. The binding stores it without loading content or changing
   * its settings.
   */
  @NonNull
  public final WebView webView;

  /**
   * Bound from R.id.zxdh_layout and, with zxdhTxt, the last pair in the order shared by the
   * fields, the constructor parameters and bind.
   */
  @NonNull
  public final LinearLayout zxdhLayout;

  @NonNull
  public final TextView zxdhTxt;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BGABanner banner,
      @NonNull LinearLayout consultationLayout, @NonNull RecyclerView deptRecyclerView,
      @NonNull RecyclerView doctorRecyclerView, @NonNull TextView levelTxt,
      @NonNull RelativeLayout llBg, @NonNull LinearLayout llBloodO,
      @NonNull RelativeLayout llBloodPressure, @NonNull RelativeLayout llBmi,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llData, @NonNull LinearLayout llHdl,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLdl, @NonNull LinearLayout llSleep,
      @NonNull LinearLayout llTc, @NonNull LinearLayout llTg, @NonNull LinearLayout llTopLayout,
      @NonNull LinearLayout onlineConsultationLayout, @NonNull TextView onlineConsultationTxt,
      @NonNull TextView orgAddressTxt, @NonNull TextView orgNameTxt,
      @NonNull RecyclerView orgRecyclerView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCheck, @NonNull RadioButton rbData, @NonNull RadioButton rbDept,
      @NonNull RadioButton rbDoctor, @NonNull RadioButton rbIntroduce,
      @NonNull LinearLayout remoteConsultationLayout, @NonNull TextView remoteConsultationTxt,
      @NonNull RadioGroup rg, @NonNull RelativeLayout rlBf, @NonNull RelativeLayout rlUricAcid,
      @NonNull LinearLayout servicePhoneLayout, @NonNull TextView servicePhoneTxt,
      @NonNull TextView systemTitleTxt, @NonNull LinearLayout telConsultationLayout,
      @NonNull TextView telConsultationTxt, @NonNull TextView txtApply, @NonNull TextView txtBfTime,
      @NonNull TextView txtBloodFat, @NonNull TextView txtBloodGlucose,
      @NonNull TextView txtBloodPressure, @NonNull TextView txtBloodPressureValue,
      @NonNull TextView txtBloodSugarValue, @NonNull TextView txtBmi,
      @NonNull TextView txtBmiTime, @NonNull TextView txtBmiType, @NonNull TextView txtBmiValue,
      @NonNull TextView txtBpPr, @NonNull TextView txtBpTime, @NonNull TextView txtBpm,
      @NonNull TextView txtGlucose, @NonNull TextView txtGlucoseTime, @NonNull TextView txtHdl,
      @NonNull TextView txtHeight, @NonNull TextView txtHeightWeight, @NonNull TextView txtLdl,
      @NonNull TextView txtOpenHealthPanel, @NonNull TextView txtSleep,
      @NonNull TextView txtSleepRecordTime, @NonNull TextView txtSleepStatus,
      @NonNull TextView txtSleepTotalDuration, @NonNull TextView txtSleepZhs,
      @NonNull TextView txtSpo2, @NonNull TextView txtSpo2Pr, @NonNull TextView txtSpo2Record,
      @NonNull TextView txtSpo2Time, @NonNull TextView txtTc, @NonNull TextView txtTcValue,
      @NonNull TextView txtTg, @NonNull TextView txtUricAcid, @NonNull TextView txtUricAcidValue,
      @NonNull TextView txtWeight, @NonNull View view1, @NonNull View view2,
      @NonNull WebView webView, @NonNull LinearLayout zxdhLayout, @NonNull TextView zxdhTxt) {
    // Plain assignments in declaration order. No view is touched or changed, so building the
    // binding has no effect on the view tree.
    this.rootView = rootView;
    this.banner = banner;
    this.consultationLayout = consultationLayout;
    this.deptRecyclerView = deptRecyclerView;
    this.doctorRecyclerView = doctorRecyclerView;
    this.levelTxt = levelTxt;
    this.llBg = llBg;
    this.llBloodO = llBloodO;
    this.llBloodPressure = llBloodPressure;
    this.llBmi = llBmi;
    this.llCheck = llCheck;
    this.llData = llData;
    this.llHdl = llHdl;
    this.llInfo = llInfo;
    this.llLdl = llLdl;
    this.llSleep = llSleep;
    this.llTc = llTc;
    this.llTg = llTg;
    this.llTopLayout = llTopLayout;
    this.onlineConsultationLayout = onlineConsultationLayout;
    this.onlineConsultationTxt = onlineConsultationTxt;
    this.orgAddressTxt = orgAddressTxt;
    this.orgNameTxt = orgNameTxt;
    this.orgRecyclerView = orgRecyclerView;
    this.radioGroup = radioGroup;
    this.rbCheck = rbCheck;
    this.rbData = rbData;
    this.rbDept = rbDept;
    this.rbDoctor = rbDoctor;
    this.rbIntroduce = rbIntroduce;
    this.remoteConsultationLayout = remoteConsultationLayout;
    this.remoteConsultationTxt = remoteConsultationTxt;
    this.rg = rg;
    this.rlBf = rlBf;
    this.rlUricAcid = rlUricAcid;
    this.servicePhoneLayout = servicePhoneLayout;
    this.servicePhoneTxt = servicePhoneTxt;
    this.systemTitleTxt = systemTitleTxt;
    this.telConsultationLayout = telConsultationLayout;
    this.telConsultationTxt = telConsultationTxt;
    this.txtApply = txtApply;
    this.txtBfTime = txtBfTime;
    this.txtBloodFat = txtBloodFat;
    this.txtBloodGlucose = txtBloodGlucose;
    this.txtBloodPressure = txtBloodPressure;
    this.txtBloodPressureValue = txtBloodPressureValue;
    this.txtBloodSugarValue = txtBloodSugarValue;
    this.txtBmi = txtBmi;
    this.txtBmiTime = txtBmiTime;
    this.txtBmiType = txtBmiType;
    this.txtBmiValue = txtBmiValue;
    this.txtBpPr = txtBpPr;
    this.txtBpTime = txtBpTime;
    this.txtBpm = txtBpm;
    this.txtGlucose = txtGlucose;
    this.txtGlucoseTime = txtGlucoseTime;
    this.txtHdl = txtHdl;
    this.txtHeight = txtHeight;
    this.txtHeightWeight = txtHeightWeight;
    this.txtLdl = txtLdl;
    this.txtOpenHealthPanel = txtOpenHealthPanel;
    this.txtSleep = txtSleep;
    this.txtSleepRecordTime = txtSleepRecordTime;
    this.txtSleepStatus = txtSleepStatus;
    this.txtSleepTotalDuration = txtSleepTotalDuration;
    this.txtSleepZhs = txtSleepZhs;
    this.txtSpo2 = txtSpo2;
    this.txtSpo2Pr = txtSpo2Pr;
    this.txtSpo2Record = txtSpo2Record;
    this.txtSpo2Time = txtSpo2Time;
    this.txtTc = txtTc;
    this.txtTcValue = txtTcValue;
    this.txtTg = txtTg;
    this.txtUricAcid = txtUricAcid;
    this.txtUricAcidValue = txtUricAcidValue;
    this.txtWeight = txtWeight;
    this.view1 = view1;
    this.view2 = view2;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. Had the inflater attached the view itself, it would
    // return parent instead of the inflated root, and bind would cast parent to LinearLayout and
    // search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Manual attachment keeps the LayoutParams already built from parent during inflation. It
    // happens before bind, which is harmless because bind searches only below root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means every failure described at bind can also surface
    // here.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is set before each search, so when a lookup fails
    // it still names exactly the view that was missing, for the message after the block.
    int id;
    // Labeled block used as an early exit. Any break jumps past the return to the error path, and
    // reaching the end of the block means all 79 lookups succeeded. Lookups stop at the first
    // miss, so only one missing id is ever reported even if several are absent.
    missingId: {
      id = R.id.banner;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches. That null drives the break.
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.consultation_layout;
      LinearLayout consultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultationLayout == null) {
        break missingId;
      }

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

      id = R.id.ll_bg;
      RelativeLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_blood_o;
      LinearLayout llBloodO = ViewBindings.findChildViewById(rootView, id);
      if (llBloodO == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure;
      RelativeLayout llBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressure == null) {
        break missingId;
      }

      id = R.id.ll_bmi;
      RelativeLayout llBmi = ViewBindings.findChildViewById(rootView, id);
      if (llBmi == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_hdl;
      LinearLayout llHdl = ViewBindings.findChildViewById(rootView, id);
      if (llHdl == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_ldl;
      LinearLayout llLdl = ViewBindings.findChildViewById(rootView, id);
      if (llLdl == null) {
        break missingId;
      }

      id = R.id.ll_sleep;
      LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
      if (llSleep == null) {
        break missingId;
      }

      id = R.id.ll_tc;
      LinearLayout llTc = ViewBindings.findChildViewById(rootView, id);
      if (llTc == null) {
        break missingId;
      }

      id = R.id.ll_tg;
      LinearLayout llTg = ViewBindings.findChildViewById(rootView, id);
      if (llTg == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.online_consultation_layout;
      LinearLayout onlineConsultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationLayout == null) {
        break missingId;
      }

      id = R.id.online_consultation_txt;
      TextView onlineConsultationTxt = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationTxt == null) {
        break missingId;
      }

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
      // Looked up independently of rg further down. Both groups must exist even if the app uses
      // only one.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_check;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.rb_data;
      RadioButton rbData = ViewBindings.findChildViewById(rootView, id);
      if (rbData == null) {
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

      id = R.id.remote_consultation_layout;
      LinearLayout remoteConsultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteConsultationLayout == null) {
        break missingId;
      }

      id = R.id.remote_consultation_txt;
      TextView remoteConsultationTxt = ViewBindings.findChildViewById(rootView, id);
      if (remoteConsultationTxt == null) {
        break missingId;
      }

      id = R.id.rg;
      // Second RadioGroup. Its result goes into a separate field, and the two groups are never
      // compared or merged here.
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl_bf;
      RelativeLayout rlBf = ViewBindings.findChildViewById(rootView, id);
      if (rlBf == null) {
        break missingId;
      }

      id = R.id.rl_uric_acid;
      RelativeLayout rlUricAcid = ViewBindings.findChildViewById(rootView, id);
      if (rlUricAcid == null) {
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

      id = R.id.tel_consultation_layout;
      LinearLayout telConsultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (telConsultationLayout == null) {
        break missingId;
      }

      id = R.id.tel_consultation_txt;
      TextView telConsultationTxt = ViewBindings.findChildViewById(rootView, id);
      if (telConsultationTxt == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_bf_time;
      TextView txtBfTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBfTime == null) {
        break missingId;
      }

      id = R.id.txt_blood_fat;
      TextView txtBloodFat = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodFat == null) {
        break missingId;
      }

      id = R.id.txt_blood_glucose;
      TextView txtBloodGlucose = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodGlucose == null) {
        break missingId;
      }

      id = R.id.txt_blood_pressure;
      TextView txtBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodPressure == null) {
        break missingId;
      }

      id = R.id.txt_blood_pressure_value;
      TextView txtBloodPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodPressureValue == null) {
        break missingId;
      }

      id = R.id.txt_blood_sugar_value;
      TextView txtBloodSugarValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBloodSugarValue == null) {
        break missingId;
      }

      id = R.id.txt_bmi;
      TextView txtBmi = ViewBindings.findChildViewById(rootView, id);
      if (txtBmi == null) {
        break missingId;
      }

      id = R.id.txt_bmi_time;
      TextView txtBmiTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBmiTime == null) {
        break missingId;
      }

      id = R.id.txt_bmi_type;
      TextView txtBmiType = ViewBindings.findChildViewById(rootView, id);
      if (txtBmiType == null) {
        break missingId;
      }

      id = R.id.txt_bmi_value;
      TextView txtBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBmiValue == null) {
        break missingId;
      }

      id = R.id.txt_bp_pr;
      TextView txtBpPr = ViewBindings.findChildViewById(rootView, id);
      if (txtBpPr == null) {
        break missingId;
      }

      id = R.id.txt_bp_time;
      TextView txtBpTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBpTime == null) {
        break missingId;
      }

      id = R.id.txt_bpm;
      TextView txtBpm = ViewBindings.findChildViewById(rootView, id);
      if (txtBpm == null) {
        break missingId;
      }

      id = R.id.txt_glucose;
      TextView txtGlucose = ViewBindings.findChildViewById(rootView, id);
      if (txtGlucose == null) {
        break missingId;
      }

      id = R.id.txt_glucose_time;
      TextView txtGlucoseTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGlucoseTime == null) {
        break missingId;
      }

      id = R.id.txt_hdl;
      TextView txtHdl = ViewBindings.findChildViewById(rootView, id);
      if (txtHdl == null) {
        break missingId;
      }

      id = R.id.txt_height;
      TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeight == null) {
        break missingId;
      }

      id = R.id.txt_height_weight;
      TextView txtHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeightWeight == null) {
        break missingId;
      }

      id = R.id.txt_ldl;
      TextView txtLdl = ViewBindings.findChildViewById(rootView, id);
      if (txtLdl == null) {
        break missingId;
      }

      id = R.id.txt_open_health_panel;
      TextView txtOpenHealthPanel = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenHealthPanel == null) {
        break missingId;
      }

      id = R.id.txt_sleep;
      TextView txtSleep = ViewBindings.findChildViewById(rootView, id);
      if (txtSleep == null) {
        break missingId;
      }

      id = R.id.txt_sleep_record_time;
      TextView txtSleepRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepRecordTime == null) {
        break missingId;
      }

      id = R.id.txt_sleep_status;
      TextView txtSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepStatus == null) {
        break missingId;
      }

      id = R.id.txt_sleep_total_duration;
      TextView txtSleepTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepTotalDuration == null) {
        break missingId;
      }

      id = R.id.txt_sleep_zhs;
      TextView txtSleepZhs = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepZhs == null) {
        break missingId;
      }

      id = R.id.txt_spo2;
      TextView txtSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSpo2 == null) {
        break missingId;
      }

      id = R.id.txt_spo2_pr;
      TextView txtSpo2Pr = ViewBindings.findChildViewById(rootView, id);
      if (txtSpo2Pr == null) {
        break missingId;
      }

      id = R.id.txt_spo2_record;
      TextView txtSpo2Record = ViewBindings.findChildViewById(rootView, id);
      if (txtSpo2Record == null) {
        break missingId;
      }

      id = R.id.txt_spo2_time;
      TextView txtSpo2Time = ViewBindings.findChildViewById(rootView, id);
      if (txtSpo2Time == null) {
        break missingId;
      }

      id = R.id.txt_tc;
      TextView txtTc = ViewBindings.findChildViewById(rootView, id);
      if (txtTc == null) {
        break missingId;
      }

      id = R.id.txt_tc_value;
      TextView txtTcValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTcValue == null) {
        break missingId;
      }

      id = R.id.txt_tg;
      TextView txtTg = ViewBindings.findChildViewById(rootView, id);
      if (txtTg == null) {
        break missingId;
      }

      id = R.id.txt_uric_acid;
      TextView txtUricAcid = ViewBindings.findChildViewById(rootView, id);
      if (txtUricAcid == null) {
        break missingId;
      }

      id = R.id.txt_uric_acid_value;
      TextView txtUricAcidValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUricAcidValue == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.view_1;
      // view_1 is matched by id alone, since View accepts any element. Only a missing id can make
      // this step fail.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Failing here, after more than seventy successful lookups, still discards all earlier
      // results. No partial binding is ever returned.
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
      // Last required lookup. Adding a view to the binding means adding a step to this chain, a
      // field, a constructor parameter and an argument below, all in matching order.
      TextView zxdhTxt = ViewBindings.findChildViewById(rootView, id);
      if (zxdhTxt == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every field of the new binding refers
      // to a live view. The cast fixes the root type, and the argument order must mirror the
      // constructor's parameter list.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, consultationLayout,
          deptRecyclerView, doctorRecyclerView, levelTxt, llBg, llBloodO, llBloodPressure, llBmi,
          llCheck, llData, llHdl, llInfo, llLdl, llSleep, llTc, llTg, llTopLayout,
          onlineConsultationLayout, onlineConsultationTxt, orgAddressTxt, orgNameTxt,
          orgRecyclerView, radioGroup, rbCheck, rbData, rbDept, rbDoctor, rbIntroduce,
          remoteConsultationLayout, remoteConsultationTxt, rg, rlBf, rlUricAcid,
          servicePhoneLayout, servicePhoneTxt, systemTitleTxt, telConsultationLayout,
          telConsultationTxt, txtApply, txtBfTime, txtBloodFat, txtBloodGlucose, txtBloodPressure,
          txtBloodPressureValue, txtBloodSugarValue, txtBmi, txtBmiTime, txtBmiType, txtBmiValue,
          txtBpPr, txtBpTime, txtBpm, txtGlucose, txtGlucoseTime, txtHdl, txtHeight,
          txtHeightWeight, txtLdl, txtOpenHealthPanel, txtSleep, txtSleepRecordTime, txtSleepStatus,
          txtSleepTotalDuration, txtSleepZhs, txtSpo2, txtSpo2Pr, txtSpo2Record, txtSpo2Time, txtTc,
          txtTcValue, txtTg, txtUricAcid, txtUricAcidValue, txtWeight, view1, view2, webView,
          zxdhLayout, zxdhTxt);
    }
    // Turns the numeric id left by the failed step into its resource name, of the form
    // package:type/entry. For example, a missing banner gives a name ending in id/banner instead
    // of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended. If banner were missing, the
    // message would read "Missing required view with ID: " followed by the name ending in
    // id/banner. Callers of inflate see the same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
