/*
 * Binds the private policy layout, which consists of a single WebView that serves both as the root
 * and as the webView field. inflate inflates the layout and passes the root to bind, which rejects
 * null and casts the root once for both fields.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ym.jzy.R;

public final class ActivityPrivatePolicyBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  /**
   * Refers to the same object as rootView; both names reach one WebView.
   */
  @NonNull
  public final WebView webView;

  public ActivityPrivatePolicyBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivatePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the WebView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_private_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivatePolicyBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is what stops a null root from producing a
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the WebView; the cast throws ClassCastException
    // for any other root type.
    WebView webView = (WebView) rootView;

    return new ActivityPrivatePolicyBinding((WebView) rootView, webView);
  }
}
