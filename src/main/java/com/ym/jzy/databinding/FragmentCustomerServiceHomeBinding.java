/*
 * Binds the fragment_customer_service_home layout to typed fields. These are a LinearLayout root,
 * three LinearLayout entries (online, remote, tel) each paired with a count TextView, the rgCl
 * RadioGroup with rbDcl and rbYcl, a SwipeRefreshLayout, a RecyclerView and a title TextView. Both
 * inflate overloads inflate the layout and hand the root to bind, and bind can also be called on a
 * view inflated elsewhere. Views are found one by one in a fixed order, and the first missing one
 * aborts the whole bind, so a constructed binding never holds a partial set of views.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class FragmentCustomerServiceHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView onlineConsultationCountTxt;

  @NonNull
  public final LinearLayout onlineConsultationLayout;

  @NonNull
  public final RadioButton rbDcl;

  @NonNull
  public final RadioButton rbYcl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remoteConsultationCountTxt;

  @NonNull
  public final LinearLayout remoteConsultationLayout;

  @NonNull
  public final RadioGroup rgCl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView telConsultationCountTxt;

  @NonNull
  public final LinearLayout telConsultationLayout;

  @NonNull
  public final TextView titleTxt;

  public FragmentCustomerServiceHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineConsultationCountTxt,
      @NonNull LinearLayout onlineConsultationLayout, @NonNull RadioButton rbDcl,
      @NonNull RadioButton rbYcl, @NonNull RecyclerView recyclerView,
      @NonNull TextView remoteConsultationCountTxt,
      @NonNull LinearLayout remoteConsultationLayout, @NonNull RadioGroup rgCl,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView telConsultationCountTxt, @NonNull LinearLayout telConsultationLayout,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.onlineConsultationCountTxt = onlineConsultationCountTxt;
    this.onlineConsultationLayout = onlineConsultationLayout;
    this.rbDcl = rbDcl;
    this.rbYcl = rbYcl;
    this.recyclerView = recyclerView;
    this.remoteConsultationCountTxt = remoteConsultationCountTxt;
    this.remoteConsultationLayout = remoteConsultationLayout;
    this.rgCl = rgCl;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.telConsultationCountTxt = telConsultationCountTxt;
    this.telConsultationLayout = telConsultationLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the layout params in the XML root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false inflates using the layout params of parent without adding the
    // view. The add happens on the next lines only when asked, and it needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.fragment_customer_service_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block to the shared error path below, with id
    // still holding the id that failed. Reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.online_consultation_count_txt;
      TextView onlineConsultationCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationCountTxt == null) {
        break missingId;
      }

      id = R.id.online_consultation_layout;
      LinearLayout onlineConsultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationLayout == null) {
        break missingId;
      }

      id = R.id.rb_dcl;
      RadioButton rbDcl = ViewBindings.findChildViewById(rootView, id);
      if (rbDcl == null) {
        break missingId;
      }

      // For example, if rb_ycl is absent, the break here leaves id equal to R.id.rb_ycl, so the
      // exception names rb_ycl and the views already found are discarded.
      id = R.id.rb_ycl;
      RadioButton rbYcl = ViewBindings.findChildViewById(rootView, id);
      if (rbYcl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remote_consultation_count_txt;
      TextView remoteConsultationCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (remoteConsultationCountTxt == null) {
        break missingId;
      }

      id = R.id.remote_consultation_layout;
      LinearLayout remoteConsultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteConsultationLayout == null) {
        break missingId;
      }

      id = R.id.rg_cl;
      RadioGroup rgCl = ViewBindings.findChildViewById(rootView, id);
      if (rgCl == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tel_consultation_count_txt;
      TextView telConsultationCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (telConsultationCountTxt == null) {
        break missingId;
      }

      id = R.id.tel_consultation_layout;
      LinearLayout telConsultationLayout = ViewBindings.findChildViewById(rootView, id);
      if (telConsultationLayout == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so it must be a LinearLayout. Anything else throws
      // ClassCastException here, after all children were found.
      return new FragmentCustomerServiceHomeBinding((LinearLayout) rootView,
          onlineConsultationCountTxt, onlineConsultationLayout, rbDcl, rbYcl, recyclerView,
          remoteConsultationCountTxt, remoteConsultationLayout, rgCl, swipeRefreshLayout,
          telConsultationCountTxt, telConsultationLayout, titleTxt);
    }
    // getResourceName yields the package:type/entry form of the failing id. The failure is
    // reported as a NullPointerException instead of a binding being returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
