/*
 * Binds the activity_department_info layout to typed fields. Both inflate overloads end in bind,
 * which looks up six required child views under a NestedScrollView root and passes them to the
 * constructor; getRoot returns that root. Each field is final and set once, so an instance holds
 * fixed references to one inflated tree. If any required view is absent, binding stops with a
 * NullPointerException that names its resource.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityDepartmentInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView introduceOrgTxt;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView orgDoctorTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final WebView webView;

  public ActivityDepartmentInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView introduceOrgTxt, @NonNull LinearLayout layout,
      @NonNull TextView orgDoctorTxt, @NonNull RecyclerView recyclerView,
      @NonNull ImageView topImg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.introduceOrgTxt = introduceOrgTxt;
    this.layout = layout;
    this.orgDoctorTxt = orgDoctorTxt;
    this.recyclerView = recyclerView;
    this.topImg = topImg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree, and the root's layout params
    // from XML are not applied because no parent can create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which is what bind
    // needs; with attachToRoot true the inflater would return the parent instead. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_department_info, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView throws a
    // NullPointerException when parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id at the first view not found in
    // this order. Example: if org_doctor_txt is absent, the first two lookups pass, the third
    // breaks, and recycler_view, top_img and web_view are never checked.
    missingId: {
      id = R.id.introduce_org_txt;
      TextView introduceOrgTxt = ViewBindings.findChildViewById(rootView, id);
      if (introduceOrgTxt == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.org_doctor_txt;
      TextView orgDoctorTxt = ViewBindings.findChildViewById(rootView, id);
      if (orgDoctorTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityDepartmentInfoBinding((NestedScrollView) rootView, introduceOrgTxt,
          layout, orgDoctorTxt, recyclerView, topImg, webView);
    }
    // This point is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
