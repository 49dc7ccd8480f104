/*
 * Binds the patient reception form layout, rooted in a NestedScrollView: three EditText inputs,
 * three TextView labels named after them, and one further TextView. inflate inflates the layout
 * and passes the root to bind, which looks up all seven children by id and throws on the first one
 * that is missing. Reading or writing form values is left to callers, which use the public fields.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityReceivePatientBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The binding never reads or stores the typed text; the input lives only in this EditText until
   * a caller reads it.
   */
  @NonNull
  public final EditText diseaseDescEdit;

  @NonNull
  public final TextView diseaseDescLabel;

  @NonNull
  public final EditText diseaseEdit;

  @NonNull
  public final TextView diseaseLabel;

  @NonNull
  public final TextView receivePatientTxt;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView remarkLabel;

  /**
   * Keeps the references as given, with no null checks; only bind checks that each view was found.
   */
  public ActivityReceivePatientBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText diseaseDescEdit, @NonNull TextView diseaseDescLabel,
      @NonNull EditText diseaseEdit, @NonNull TextView diseaseLabel,
      @NonNull TextView receivePatientTxt, @NonNull EditText remarkEdit,
      @NonNull TextView remarkLabel) {
    this.rootView = rootView;
    this.diseaseDescEdit = diseaseDescEdit;
    this.diseaseDescLabel = diseaseDescLabel;
    this.diseaseEdit = diseaseEdit;
    this.diseaseLabel = diseaseLabel;
    this.receivePatientTxt = receivePatientTxt;
    this.remarkEdit = remarkEdit;
    this.remarkLabel = remarkLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the call returns the NestedScrollView root itself,
    // which bind then casts.
    View root = inflater.inflate(R.layout.activity_receive_patient, parent, false);
    // Requires a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivePatientBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out, and id then names the view that is missing; lookups after
    // it are never tried.
    missingId: {
      id = R.id.disease_desc_edit;
      // The generic lookup is cast at this assignment, so a view with this id that is not an
      // EditText throws ClassCastException instead of returning null.
      EditText diseaseDescEdit = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDescEdit == null) {
        break missingId;
      }

      id = R.id.disease_desc_label;
      TextView diseaseDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (diseaseDescLabel == null) {
        break missingId;
      }

      id = R.id.disease_edit;
      EditText diseaseEdit = ViewBindings.findChildViewById(rootView, id);
      if (diseaseEdit == null) {
        break missingId;
      }

      id = R.id.disease_label;
      TextView diseaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (diseaseLabel == null) {
        break missingId;
      }

      id = R.id.receive_patient_txt;
      TextView receivePatientTxt = ViewBindings.findChildViewById(rootView, id);
      if (receivePatientTxt == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_label;
      TextView remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivityReceivePatientBinding((NestedScrollView) rootView, diseaseDescEdit,
          diseaseDescLabel, diseaseEdit, diseaseLabel, receivePatientTxt, remarkEdit, remarkLabel);
    }
    // Turns the failed id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
