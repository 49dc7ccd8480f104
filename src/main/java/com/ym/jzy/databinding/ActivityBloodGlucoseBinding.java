/*
 * Gives typed access to activity_blood_glucose: a NestedScrollView root with two line charts, the
 * ll header and a RecyclerView. The inflate overloads create the root detached and pass it to
 * bind, which finds the four children in order and builds the binding only when all exist;
 * otherwise it throws NullPointerException naming the missing id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ym.jzy.R;

/**
 * ll is the included base-info header; line_chart holds glucose and uric_acid_line_chart uric acid.
 */
public final class ActivityBloodGlucoseBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same view type as lineChart; bind tells the two apart only by their ids.
   */
  @NonNull
  public final LineChart uricAcidLineChart;

  public ActivityBloodGlucoseBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart lineChart, @NonNull LinearLayout ll, @NonNull RecyclerView recyclerView,
      @NonNull LineChart uricAcidLineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.uricAcidLineChart = uricAcidLineChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_blood_glucose, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order is line_chart, ll, recycler_view, uric_acid_line_chart; if only the uric acid chart is
    // missing, the first three lookups succeed and its id is the one reported.
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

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

      id = R.id.uric_acid_line_chart;
      LineChart uricAcidLineChart = ViewBindings.findChildViewById(rootView, id);
      if (uricAcidLineChart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new ActivityBloodGlucoseBinding((NestedScrollView) rootView, lineChart, ll,
          recyclerView, uricAcidLineChart);
    }
    // id holds the failed lookup; getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
