/*
 * Binds a row whose whole layout is a single TextView, so the root and personNameTxt are the same
 * view object.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ym.jzy.R;

public final class ItemPersonBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView personNameTxt;

  public ItemPersonBinding(@NonNull TextView rootView, @NonNull TextView personNameTxt) {
    this.rootView = rootView;
    this.personNameTxt = personNameTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // Checks for a null root explicitly, since no child lookup happens here that could report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to search, so the root itself is cast to TextView; a root of any other
    // type throws ClassCastException.
    TextView personNameTxt = (TextView) rootView;

    return new ItemPersonBinding((TextView) rootView, personNameTxt);
  }
}
