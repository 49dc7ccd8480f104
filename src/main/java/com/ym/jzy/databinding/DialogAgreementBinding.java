/*
 * Inflates or wraps the agreement dialog and resolves its content text plus exit and agree buttons
 * into final fields. bind looks up content, exit_app and ok in that order and throws on the first
 * missing one, so every returned binding carries all three.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

/**
 * Binds dialog_agreement: the agreement text and the exit and agree buttons.
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView exitApp;

  @NonNull
  public final TextView ok;

  /**
   * All three children are TextViews, so a direct call that mixes up content, exitApp and ok still
   * compiles; bind keeps them in field order.
   */
  public DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView exitApp, @NonNull TextView ok) {
    this.rootView = rootView;
    this.content = content;
    this.exitApp = exitApp;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; the explicit addView below does the attaching
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // An early break leaves id set to the view that was not found, which the code after the block
    // turns into a name.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exit_app;
      TextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      // The id is named ok, and its field keeps that name; it is looked up last.
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogAgreementBinding((LinearLayout) rootView, content, exitApp, ok);
    }
    // Example: content present, exit_app absent; id is R.id.exit_app and the message names that
    // entry, with ok never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
