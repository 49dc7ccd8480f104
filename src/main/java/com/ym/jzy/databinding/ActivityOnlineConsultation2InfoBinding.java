/*
 * Binds the consultation detail layout, a scrolling root with twelve named children: eight texts,
 * one input box and three containers. inflate builds the tree from the layout resource and hands
 * it to bind. bind resolves each child in a fixed order and fails on the first one it cannot find.
 * The result keeps every view in a final field, so callers reach all twelve children and the root
 * that getRoot returns through this one object.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityOnlineConsultation2InfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final EditText editConsultationContent;

  /**
   * This field shares its name with its resource id; it is a LinearLayout child found under the
   * root, not the root itself.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llConsultationContent;

  @NonNull
  public final RelativeLayout rlConsultationDeman;

  @NonNull
  public final TextView submitTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtIllness;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtRemark;

  /**
   * Argument order must match what bind passes; once bind returns, all twelve children and the
   * root are non-null.
   */
  public ActivityOnlineConsultation2InfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentTxt, @NonNull TextView dateTxt,
      @NonNull EditText editConsultationContent, @NonNull LinearLayout layout,
      @NonNull LinearLayout llConsultationContent, @NonNull RelativeLayout rlConsultationDeman,
      @NonNull TextView submitTxt, @NonNull TextView titleTxt, @NonNull TextView txtAnswer,
      @NonNull TextView txtIllness, @NonNull TextView txtLabel, @NonNull TextView txtRemark) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.dateTxt = dateTxt;
    this.editConsultationContent = editConsultationContent;
    this.layout = layout;
    this.llConsultationContent = llConsultationContent;
    this.rlConsultationDeman = rlConsultationDeman;
    this.submitTxt = submitTxt;
    this.titleTxt = titleTxt;
    this.txtAnswer = txtAnswer;
    this.txtIllness = txtIllness;
    this.txtLabel = txtLabel;
    this.txtRemark = txtRemark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineConsultation2InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineConsultation2InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below under attachToParent,
    // and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_online_consultation2_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineConsultation2InfoBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in id order from content_txt to txt_remark, and id is updated before
    // each one. If both submit_txt and txt_remark are missing, the exception names only
    // submit_txt, because the block is left at the first failure.
    missingId: {
      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.edit_consultation_content;
      // findChildViewById returns whatever type the call site expects, so if the layout holds a
      // different kind of widget under this id, the assignment throws ClassCastException.
      EditText editConsultationContent = ViewBindings.findChildViewById(rootView, id);
      if (editConsultationContent == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_consultation_content;
      LinearLayout llConsultationContent = ViewBindings.findChildViewById(rootView, id);
      if (llConsultationContent == null) {
        break missingId;
      }

      id = R.id.rl_consultation_deman;
      RelativeLayout rlConsultationDeman = ViewBindings.findChildViewById(rootView, id);
      if (rlConsultationDeman == null) {
        break missingId;
      }

      id = R.id.submit_txt;
      TextView submitTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_illness;
      TextView txtIllness = ViewBindings.findChildViewById(rootView, id);
      if (txtIllness == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a NestedScrollView throws
      // ClassCastException even after all twelve lookups have succeeded.
      return new ActivityOnlineConsultation2InfoBinding((NestedScrollView) rootView, contentTxt,
          dateTxt, editConsultationContent, layout, llConsultationContent, rlConsultationDeman,
          submitTxt, titleTxt, txtAnswer, txtIllness, txtLabel, txtRemark);
    }
    // Reached only through a break; it converts the failing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
