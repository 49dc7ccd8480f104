/*
 * Binds the news detail layout, whose root is a scrolling container holding title, source and date
 * texts, a collection icon and a web view. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up each of the five children beneath the root in a fixed order and
 * stores them with the root in final fields. Those fields stay tied to that one tree, so a fresh
 * copy of the screen needs a new inflate.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityNewsInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView imgCollection;

  @NonNull
  public final TextView sourceTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final WebView webView;

  public ActivityNewsInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView dateTxt,
      @NonNull ImageView imgCollection, @NonNull TextView sourceTxt, @NonNull TextView titleTxt,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.dateTxt = dateTxt;
    this.imgCollection = imgCollection;
    this.sourceTxt = sourceTxt;
    this.titleTxt = titleTxt;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent to compute layout params; the attachToParent
    // branch then adds the view, and it throws if parent is null.
    View root = inflater.inflate(R.layout.activity_news_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its result is checked, so after a break id names the view
    // that failed; for example, if date_txt is found but img_collection is not, the message
    // carries img_collection's resource name.
    missingId: {
      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.img_collection;
      ImageView imgCollection = ViewBindings.findChildViewById(rootView, id);
      if (imgCollection == null) {
        break missingId;
      }

      id = R.id.source_txt;
      TextView sourceTxt = ViewBindings.findChildViewById(rootView, id);
      if (sourceTxt == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityNewsInfoBinding((NestedScrollView) rootView, dateTxt, imgCollection,
          sourceTxt, titleTxt, webView);
    }
    // Reached only through a break; the integer id is turned into its resource name, so the error
    // points at the layout entry rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
