/*
 * Binds the consultation form screen: a NestedScrollView root holding two text views, an EditText
 * for a description, two RecyclerView lists and a submit text view. inflate loads
 * R.layout.activity_tel_consultation and passes the root to bind. bind finds the six children in
 * the declared order, stops at the first id that has no view and throws with its resource name. A
 * binding returned by bind has every child field set. Its final fields point at the live views, so
 * it holds no state beyond them.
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

public final class ActivityTelConsultationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView addPersonTxt;

  /**
   * Typed as EditText, so a plain TextView under describe_edit would make bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final EditText describeEdit;

  /**
   * The person list and the picture list are separate views under distinct ids. bind only finds
   * them, and nothing here gives either list an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView personRecyclerView;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView requiredTxt;

  @NonNull
  public final TextView submitTxt;

  /**
   * Only assigns fields and checks nothing. A null passed here stays null, because only bind tests
   * each view before building a binding.
   */
  public ActivityTelConsultationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addPersonTxt, @NonNull EditText describeEdit,
      @NonNull RecyclerView personRecyclerView, @NonNull RecyclerView picRecyclerView,
      @NonNull TextView requiredTxt, @NonNull TextView submitTxt) {
    this.rootView = rootView;
    this.addPersonTxt = addPersonTxt;
    this.describeEdit = describeEdit;
    this.personRecyclerView = personRecyclerView;
    this.picRecyclerView = picRecyclerView;
    this.requiredTxt = requiredTxt;
    this.submitTxt = submitTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so bind gets the layout root, then attaches it by hand. parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTelConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tel_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelConsultationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, so adding a view means adding a step here
    // and an argument to the constructor call below. Otherwise the new field is never set.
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

      id = R.id.submit_txt;
      TextView submitTxt = ViewBindings.findChildViewById(rootView, id);
      if (submitTxt == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all six children are found. A different
      // root class throws ClassCastException at this point.
      return new ActivityTelConsultationBinding((NestedScrollView) rootView, addPersonTxt,
          describeEdit, personRecyclerView, picRecyclerView, requiredTxt, submitTxt);
    }
    // Reached only through a break, with id set to the first lookup that returned null. Example:
    // if describe_edit is missing, add_person_txt was found, and the four later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
