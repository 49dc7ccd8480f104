/*
 * Provides typed references to the views of the item_device_search layout, whose root is a
 * LinearLayout. Each inflate overload hands its root to bind. bind looks up two children by id and
 * reuses the root itself as a third reference, throwing if either lookup fails.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemDeviceSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout;

  /**
   * Same object as rootView; bind fills it by casting the root instead of by a lookup.
   */
  @NonNull
  public final LinearLayout llDeviceSearch;

  @NonNull
  public final TextView tvDeviceSearch;

  public ItemDeviceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelativeLayout, @NonNull LinearLayout llDeviceSearch,
      @NonNull TextView tvDeviceSearch) {
    this.rootView = rootView;
    this.RelativeLayout = RelativeLayout;
    this.llDeviceSearch = llDeviceSearch;
    this.tvDeviceSearch = tvDeviceSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only supplies layout params, and addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.item_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.RelativeLayout;
      RelativeLayout RelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout == null) {
        break missingId;
      }

      // The cast runs after the first lookup succeeds, so a root that is not a LinearLayout throws
      // ClassCastException before tv_device_search is checked.
      LinearLayout llDeviceSearch = (LinearLayout) rootView;

      id = R.id.tv_device_search;
      TextView tvDeviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSearch == null) {
        break missingId;
      }

      return new ItemDeviceSearchBinding((LinearLayout) rootView, RelativeLayout, llDeviceSearch,
          tvDeviceSearch);
    }
    // With only two lookups, id here is either the RelativeLayout id or tv_device_search,
    // whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
