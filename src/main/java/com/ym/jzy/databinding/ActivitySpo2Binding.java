/*
 * Binds the SpO2 screen, whose root is a NestedScrollView holding a line chart, a LinearLayout, a
 * RecyclerView and a text view. inflate loads R.layout.activity_spo2 and hands off to bind. bind
 * finds the four children by id in a fixed order and throws with the resource name of the first id
 * that has no view. Here ll is a separate child found by its own id, not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ym.jzy.R;

public final class ActivitySpo2Binding implements ViewBinding {
  /**
   * getRoot returns this NestedScrollView. bind casts the incoming view to it, so the layout's top
   * element must be one.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtBtn;

  public ActivitySpo2Binding(@NonNull NestedScrollView rootView, @NonNull LineChart lineChart,
      @NonNull LinearLayout ll, @NonNull RecyclerView recyclerView, @NonNull TextView txtBtn) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.txtBtn = txtBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so bind receives the layout root rather than parent. parent must be
   * non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivitySpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpo2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // ll is searched among the root's children like the other views, so an R.id.ll set on the
      // root itself would not match, and bind would throw.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a wrong root class shows up as
      // ClassCastException rather than as a missing-view message.
      return new ActivitySpo2Binding((NestedScrollView) rootView, lineChart, ll, recyclerView,
          txtBtn);
    }
    // id holds whichever lookup failed first. Example: if line_chart and ll are found but
    // recycler_view is not, the message names recycler_view and txt_btn is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
