/*
 * Binds the VIP content layout's checkbox, text button and WebView to typed fields, inflating the
 * layout first when asked. Both inflate overloads delegate to bind, which checks agreement, ok_txt
 * and web_view in that order and throws on the first one missing. A binding returned by bind
 * therefore has all three views set.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

/**
 * Binds activity_vip_content: the level notice, the agreement box and the pay button.
 */
public final class ActivityVipContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final TextView okTxt;

  @NonNull
  public final WebView webView;

  /**
   * Keeps the views exactly as passed; nothing here checks them, so a caller building it directly
   * must supply non-null views.
   */
  public ActivityVipContentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreement,
      @NonNull TextView okTxt, @NonNull WebView webView) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.okTxt = okTxt;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for its layout params; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agreement;
      // findChildViewById is generic, so a view with this id that is not a CheckBox fails at this
      // assignment with ClassCastException instead of taking the missing-id path.
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.ok_txt;
      TextView okTxt = ViewBindings.findChildViewById(rootView, id);
      if (okTxt == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVipContentBinding((LinearLayout) rootView, agreement, okTxt, webView);
    }
    // Example: agreement and ok_txt are found but web_view is not, so id is R.id.web_view and the
    // thrown message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
