/*
 * Gives typed access to the activity_home_care_team_member_info layout, a NestedScrollView holding
 * an ImageView and six TextViews. The inflate overloads build that tree and pass its root to bind,
 * which resolves the seven children by id one after another. Any absent child aborts binding with
 * a NullPointerException naming it. Otherwise every field is non-null, and being final it stays so
 * for the life of the binding.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityHomeCareTeamMemberInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView genderTxt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView introduceTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView skillTxt;

  @NonNull
  public final TextView txtBooking;

  public ActivityHomeCareTeamMemberInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ageText, @NonNull TextView genderTxt, @NonNull ImageView img,
      @NonNull TextView introduceTxt, @NonNull TextView nameTxt, @NonNull TextView skillTxt,
      @NonNull TextView txtBooking) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.genderTxt = genderTxt;
    this.img = img;
    this.introduceTxt = introduceTxt;
    this.nameTxt = nameTxt;
    this.skillTxt = skillTxt;
    this.txtBooking = txtBooking;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCareTeamMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCareTeamMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_care_team_member_info, parent, false);
    // Reached only when attachToParent is true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCareTeamMemberInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups are guarded the same way, and id is reassigned before every search so the
    // throw below knows which one failed. Example: a layout lacking skill_txt passes the first
    // five checks and breaks with id equal to R.id.skill_txt.
    missingId: {
      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.gender_txt;
      TextView genderTxt = ViewBindings.findChildViewById(rootView, id);
      if (genderTxt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.introduce_txt;
      TextView introduceTxt = ViewBindings.findChildViewById(rootView, id);
      if (introduceTxt == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.skill_txt;
      TextView skillTxt = ViewBindings.findChildViewById(rootView, id);
      if (skillTxt == null) {
        break missingId;
      }

      id = R.id.txt_booking;
      TextView txtBooking = ViewBindings.findChildViewById(rootView, id);
      if (txtBooking == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a NestedScrollView or this line throws
      // ClassCastException.
      return new ActivityHomeCareTeamMemberInfoBinding((NestedScrollView) rootView, ageText,
          genderTxt, img, introduceTxt, nameTxt, skillTxt, txtBooking);
    }
    // No null was dereferenced on this path; the NullPointerException only reports which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
