/*
 * Binds the views of the online consultation records layout, rooted in a LinearLayout: four radio
 * buttons, one RecyclerView and one SwipeRefreshLayout. inflate inflates the layout and passes the
 * root to bind, which looks up each child by id and is the only place the static factories build
 * an instance. A missing child stops construction with a NullPointerException that names the id,
 * so a binding returned by bind or inflate holds no null view.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityOnlineConsultationRecordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton rbOnlineFollowUp;

  @NonNull
  public final RadioButton rbRemoteConsultation;

  @NonNull
  public final RadioButton rbStatus1;

  @NonNull
  public final RadioButton rbStatus2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Assigns the views without checking them; the guarantee that none is null comes from bind, not
   * from this constructor.
   */
  public ActivityOnlineConsultationRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbOnlineFollowUp, @NonNull RadioButton rbRemoteConsultation,
      @NonNull RadioButton rbStatus1, @NonNull RadioButton rbStatus2,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rbOnlineFollowUp = rbOnlineFollowUp;
    this.rbRemoteConsultation = rbRemoteConsultation;
    this.rbStatus1 = rbStatus1;
    this.rbStatus2 = rbStatus2;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineConsultationRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineConsultationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the returned View is the layout root and bind
    // receives it directly; attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.activity_online_consultation_records, parent, false);
    // A true flag with a null parent makes addView run on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineConsultationRecordsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block can report which view was
    // missing.
    int id;
    // The lookups run in a fixed order and the first null breaks out, so only the earliest missing
    // id is reported even when several are absent.
    missingId: {
      id = R.id.rb_online_follow_up;
      RadioButton rbOnlineFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineFollowUp == null) {
        break missingId;
      }

      id = R.id.rb_remote_consultation;
      RadioButton rbRemoteConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rbRemoteConsultation == null) {
        break missingId;
      }

      id = R.id.rb_status1;
      RadioButton rbStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus1 == null) {
        break missingId;
      }

      id = R.id.rb_status2;
      RadioButton rbStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOnlineConsultationRecordsBinding((LinearLayout) rootView,
          rbOnlineFollowUp, rbRemoteConsultation, rbStatus1, rbStatus2, recyclerView,
          swipeRefreshLayout);
    }
    // Only reached after a break; the id is turned into its resource name so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
