/*
 * Exposes the views of the activity_home_care_team_member layout, rooted in a RelativeLayout: a
 * text view, a RadioGroup, two RadioButtons, a list and a swipe-refresh container. bind resolves
 * all six by id in a fixed order, and the inflate overloads feed it a freshly inflated root. A
 * binding is returned only when every view was found. Otherwise a NullPointerException carries the
 * resource name of the first one missing.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityHomeCareTeamMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView applyHomeCareTxt;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up on its own like rb1 and rb2; bind does not check that the two buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityHomeCareTeamMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyHomeCareTxt, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rg,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.applyHomeCareTxt = applyHomeCareTxt;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.recyclerView = recyclerView;
    this.rg = rg;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeCareTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCareTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached. The explicit addView then attaches it once when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_home_care_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeCareTeamMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if rb_2 is absent, applyHomeCareTxt and rb1 are found and id is set to R.id.rb_2.
    // That lookup returns null, and control jumps past the return to the throw below.
    missingId: {
      id = R.id.apply_home_care_txt;
      TextView applyHomeCareTxt = ViewBindings.findChildViewById(rootView, id);
      if (applyHomeCareTxt == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found, so a wrong root type surfaces as
      // ClassCastException only when the layout is otherwise complete.
      return new ActivityHomeCareTeamMemberBinding((RelativeLayout) rootView, applyHomeCareTxt, rb1,
          rb2, recyclerView, rg, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
