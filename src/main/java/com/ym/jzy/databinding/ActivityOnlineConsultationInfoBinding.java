/*
 * Holds typed references to the views of the online consultation info layout, whose root is a
 * NestedScrollView, so callers can read and fill twelve child views without repeated lookups.
 * Callers get an instance through inflate, which inflates the layout and passes its root to bind,
 * or they call bind directly on a root that is already inflated. bind resolves each child by id
 * and is the path both inflate overloads use to build the binding. If any child is absent, bind
 * throws instead of returning a partly filled binding, so a binding returned by bind has every
 * field set.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityOnlineConsultationInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView appointDateTxt;

  @NonNull
  public final TextView baseInfoTxt;

  @NonNull
  public final TextView conditionDescTxt;

  @NonNull
  public final TextView describeTxt;

  /**
   * Holds the image list; nothing here sets an adapter or layout manager, so the owning screen
   * must attach them before items can show.
   */
  @NonNull
  public final RecyclerView imgRecyclerView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView medicalCertificateTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneNumTxt;

  @NonNull
  public final TextView receiveDateTxt;

  @NonNull
  public final TextView suggestMedicationTxt;

  @NonNull
  public final TextView visitRecordsTxt;

  /**
   * Stores the references exactly as given, with no checks; bind is the path that ensures each one
   * was actually found.
   */
  public ActivityOnlineConsultationInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView appointDateTxt, @NonNull TextView baseInfoTxt,
      @NonNull TextView conditionDescTxt, @NonNull TextView describeTxt,
      @NonNull RecyclerView imgRecyclerView, @NonNull View line,
      @NonNull TextView medicalCertificateTxt, @NonNull TextView nameTxt,
      @NonNull TextView phoneNumTxt, @NonNull TextView receiveDateTxt,
      @NonNull TextView suggestMedicationTxt, @NonNull TextView visitRecordsTxt) {
    this.rootView = rootView;
    this.appointDateTxt = appointDateTxt;
    this.baseInfoTxt = baseInfoTxt;
    this.conditionDescTxt = conditionDescTxt;
    this.describeTxt = describeTxt;
    this.imgRecyclerView = imgRecyclerView;
    this.line = line;
    this.medicalCertificateTxt = medicalCertificateTxt;
    this.nameTxt = nameTxt;
    this.phoneNumTxt = phoneNumTxt;
    this.receiveDateTxt = receiveDateTxt;
    this.suggestMedicationTxt = suggestMedicationTxt;
    this.visitRecordsTxt = visitRecordsTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineConsultationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes in the XML have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineConsultationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned View is the layout root rather than
    // the parent, which bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_online_consultation_info, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineConsultationInfoBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Each lookup leaves this labeled block on the first missing view, and the checks run in field
    // order, so if appoint_date_txt and base_info_txt are both absent only appoint_date_txt is
    // reported.
    missingId: {
      id = R.id.appoint_date_txt;
      TextView appointDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (appointDateTxt == null) {
        break missingId;
      }

      id = R.id.base_info_txt;
      TextView baseInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTxt == null) {
        break missingId;
      }

      id = R.id.condition_desc_txt;
      TextView conditionDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (conditionDescTxt == null) {
        break missingId;
      }

      id = R.id.describe_txt;
      TextView describeTxt = ViewBindings.findChildViewById(rootView, id);
      if (describeTxt == null) {
        break missingId;
      }

      id = R.id.img_recycler_view;
      RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.medical_certificate_txt;
      TextView medicalCertificateTxt = ViewBindings.findChildViewById(rootView, id);
      if (medicalCertificateTxt == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phone_num_txt;
      TextView phoneNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTxt == null) {
        break missingId;
      }

      id = R.id.receive_date_txt;
      TextView receiveDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiveDateTxt == null) {
        break missingId;
      }

      id = R.id.suggest_medication_txt;
      TextView suggestMedicationTxt = ViewBindings.findChildViewById(rootView, id);
      if (suggestMedicationTxt == null) {
        break missingId;
      }

      id = R.id.visit_records_txt;
      TextView visitRecordsTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitRecordsTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityOnlineConsultationInfoBinding((NestedScrollView) rootView, appointDateTxt,
          baseInfoTxt, conditionDescTxt, describeTxt, imgRecyclerView, line, medicalCertificateTxt,
          nameTxt, phoneNumTxt, receiveDateTxt, suggestMedicationTxt, visitRecordsTxt);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
