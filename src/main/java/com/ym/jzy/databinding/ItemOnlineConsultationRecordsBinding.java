/*
 * Wraps a row layout whose root is a RelativeLayout holding six child views, five of them
 * TextViews, so callers reach them through final fields instead of repeated lookups. Callers get
 * an instance from either inflate overload, both of which end in bind, or by calling bind on a row
 * that is already inflated. bind looks up every child in a fixed order and either returns a
 * binding with all fields filled or throws, so a caller never holds an instance with a null field.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemOnlineConsultationRecordsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appointDateTxt;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneNumTxt;

  @NonNull
  public final TextView receiveDateTxt;

  public ItemOnlineConsultationRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appointDateTxt, @NonNull TextView infoTxt, @NonNull View line,
      @NonNull TextView nameTxt, @NonNull TextView phoneNumTxt,
      @NonNull TextView receiveDateTxt) {
    this.rootView = rootView;
    this.appointDateTxt = appointDateTxt;
    this.infoTxt = infoTxt;
    this.line = line;
    this.nameTxt = nameTxt;
    this.phoneNumTxt = phoneNumTxt;
    this.receiveDateTxt = receiveDateTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineConsultationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineConsultationRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asks to attach, so the inflater returns the
    // row itself and not the parent. A non-null parent still supplies layout params for the row's
    // root.
    View root = inflater.inflate(R.layout.item_online_consultation_records, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineConsultationRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.appoint_date_txt;
      TextView appointDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (appointDateTxt == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_txt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.phone_num_txt;
      TextView phoneNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTxt == null) {
        break missingId;
      }

      id = R.id.receive_date_txt;
      TextView receiveDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (receiveDateTxt == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemOnlineConsultationRecordsBinding((RelativeLayout) rootView, appointDateTxt,
          infoTxt, line, nameTxt, phoneNumTxt, receiveDateTxt);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. For
    // example, if info_txt is absent the message names the info_txt resource, even when later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
