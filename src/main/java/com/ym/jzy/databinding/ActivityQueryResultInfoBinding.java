/*
 * Binds the query result detail layout: a NestedScrollView root with three TextViews and one
 * LinearLayout. inflate inflates the layout and passes the root to bind, which resolves the four
 * children by id in a fixed order. The first child that cannot be found ends bind with a
 * NullPointerException naming its resource, so a binding returned by bind never holds a null
 * child.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityQueryResultInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final TextView dateTxt;

  /**
   * The field is typed LinearLayout, so the view with id layout must really be one; the lookup
   * returns a generic type, and a view of another type fails with ClassCastException when it is
   * assigned in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleTxt;

  public ActivityQueryResultInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentTxt, @NonNull TextView dateTxt, @NonNull LinearLayout layout,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.dateTxt = dateTxt;
    this.layout = layout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned View as the NestedScrollView root that
    // bind casts.
    View root = inflater.inflate(R.layout.activity_query_result_info, parent, false);
    // The parent is used here without a null check, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryResultInfoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order content_txt, date_txt, layout, title_txt; if date_txt and
    // title_txt are both absent, only date_txt is reported.
    missingId: {
      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityQueryResultInfoBinding((NestedScrollView) rootView, contentTxt, dateTxt,
          layout, titleTxt);
    }
    // Only reached by a break, with id set to the failed lookup, so the resource name in the
    // message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
