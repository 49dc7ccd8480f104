/*
 * Binds the consultation form layout: a scrolling root with two lists, a description input,
 * selection texts for organisation, department and date, a required-field text, an add-person text
 * and a submit text. inflate creates the tree and hands it to bind. bind resolves the nine
 * children beneath the root in a fixed order and returns them with the root as final fields. Any
 * child that is not found stops binding with an exception naming its id, so bind never returns a
 * partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityOnlineConsultationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView addPersonTxt;

  @NonNull
  public final EditText describeEdit;

  /**
   * personRecyclerView and picRecyclerView have the same type, so if their ids were swapped in the
   * layout, each field would bind to the other's list without any error.
   */
  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView requiredTxt;

  @NonNull
  public final TextView selectDateTxt;

  @NonNull
  public final TextView selectDeptTxt;

  @NonNull
  public final TextView selectOrgTxt;

  @NonNull
  public final TextView submitTxt;

  public ActivityOnlineConsultationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addPersonTxt, @NonNull EditText describeEdit,
      @NonNull RecyclerView personRecyclerView, @NonNull RecyclerView picRecyclerView,
      @NonNull TextView requiredTxt, @NonNull TextView selectDateTxt,
      @NonNull TextView selectDeptTxt, @NonNull TextView selectOrgTxt,
      @NonNull TextView submitTxt) {
    this.rootView = rootView;
    this.addPersonTxt = addPersonTxt;
    this.describeEdit = describeEdit;
    this.personRecyclerView = personRecyclerView;
    this.picRecyclerView = picRecyclerView;
    this.requiredTxt = requiredTxt;
    this.selectDateTxt = selectDateTxt;
    this.selectDeptTxt = selectDeptTxt;
    this.selectOrgTxt = selectOrgTxt;
    this.submitTxt = submitTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params while leaving the attach step
    // to the flag below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_online_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineConsultationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow id order from add_person_txt to submit_txt, and id is set before each one.
    // If, for example, select_dept_txt is the first view missing, the exception names it even when
    // later views are also absent.
    missingId: {
      id = R.id.add_person_txt;
      TextView addPersonTxt = ViewBindings.findChildViewById(rootView, id);
      if (addPersonTxt == null) {
        break missingId;
      }

      id = R.id.describe_edit;
      EditText describeEdit = ViewBindings.findChildViewById(rootView, id);
      if (describeEdit == null) {
        break missingId;
      }

      id = R.id.person_recycler_view;
      RecyclerView personRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personRecyclerView == null) {
        break missingId;
      }

      id = R.id.pic_recycler_view;
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.required_txt;
      TextView requiredTxt = ViewBindings.findChildViewById(rootView, id);
      if (requiredTxt == null) {
        break missingId;
      }

      id = R.id.select_date_txt;
      TextView selectDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectDateTxt == null) {
        // A null result at any step skips every later lookup and goes straight to the error path
        // after the block.
        break missingId;
      }

      id = R.id.select_dept_txt;
      TextView selectDeptTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectDeptTxt == null) {
        break missingId;
      }

      id = R.id.select_org_txt;
      TextView selectOrgTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectOrgTxt == null) {
        break missingId;
      }

      id = R.id.submit_txt;
      TextView submitTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitTxt == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type makes this cast throw
      // ClassCastException after all nine lookups have succeeded.
      return new ActivityOnlineConsultationBinding((NestedScrollView) rootView, addPersonTxt,
          describeEdit, personRecyclerView, picRecyclerView, requiredTxt, selectDateTxt,
          selectDeptTxt, selectOrgTxt, submitTxt);
    }
    // Only a break reaches this point; the failing id is turned into its resource name so the
    // exception identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
