/*
 * Holds typed references to the views of the sleep-detail screen, each found once by id so callers
 * never search the tree themselves. There is a LinearLayout root, seven LineChart views, one
 * RecyclerView and fifteen TextView fields. Callers get an instance from inflate, which inflates
 * R.layout.activity_sleep_detail and passes the root to bind, or they call bind directly on a tree
 * they inflated elsewhere. bind checks each required id in a fixed order and throws at the first
 * one that has no view, so any binding it returns has no null field. The instance keeps no other
 * state: its final fields point at the live views in the tree.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ym.jzy.R;

public final class ActivitySleepDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned as-is by getRoot. bind obtains it by casting the view it is
   * given, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The seven chart fields are typed as the MPAndroidChart LineChart. If the layout puts a view of
   * another class under one of these ids, bind throws ClassCastException when it assigns the
   * lookup result, not the missing-view error.
   */
  @NonNull
  public final LineChart deepSleepChart;

  @NonNull
  public final LineChart heartRateLineChart;

  @NonNull
  public final LineChart hxRateLineChart;

  @NonNull
  public final LineChart hxStopChart;

  @NonNull
  public final LineChart moveLineChart;

  @NonNull
  public final LineChart outBedLineChart;

  /**
   * This binding only finds the list. Nothing here gives it an adapter or a layout manager, so the
   * owner of the binding must set both before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LineChart snoringChart;

  /**
   * The fifteen TextView fields from here down are display targets that the binding only holds. It
   * never writes text into them, so the screen code fills every one.
   */
  @NonNull
  public final TextView txtAvgHeartRate;

  @NonNull
  public final TextView txtAvgHxRate;

  @NonNull
  public final TextView txtGobedTime;

  @NonNull
  public final TextView txtHxStopCount;

  @NonNull
  public final TextView txtMoveCount;

  @NonNull
  public final TextView txtOutbedCount;

  @NonNull
  public final TextView txtOutbedTime;

  @NonNull
  public final TextView txtSleepDuration;

  @NonNull
  public final TextView txtSleepEff;

  @NonNull
  public final TextView txtSleepInterval;

  @NonNull
  public final TextView txtSleepStatus;

  @NonNull
  public final TextView txtSleepTotalDuration;

  @NonNull
  public final TextView txtSleepZhs;

  @NonNull
  public final TextView txtSnoringCount;

  @NonNull
  public final TextView txtYj;

  public ActivitySleepDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart deepSleepChart, @NonNull LineChart heartRateLineChart,
      @NonNull LineChart hxRateLineChart, @NonNull LineChart hxStopChart,
      @NonNull LineChart moveLineChart, @NonNull LineChart outBedLineChart,
      @NonNull RecyclerView recyclerView, @NonNull LineChart snoringChart,
      @NonNull TextView txtAvgHeartRate, @NonNull TextView txtAvgHxRate,
      @NonNull TextView txtGobedTime, @NonNull TextView txtHxStopCount,
      @NonNull TextView txtMoveCount, @NonNull TextView txtOutbedCount,
      @NonNull TextView txtOutbedTime, @NonNull TextView txtSleepDuration,
      @NonNull TextView txtSleepEff, @NonNull TextView txtSleepInterval,
      @NonNull TextView txtSleepStatus, @NonNull TextView txtSleepTotalDuration,
      @NonNull TextView txtSleepZhs, @NonNull TextView txtSnoringCount, @NonNull TextView txtYj) {
    this.rootView = rootView;
    this.deepSleepChart = deepSleepChart;
    this.heartRateLineChart = heartRateLineChart;
    this.hxRateLineChart = hxRateLineChart;
    this.hxStopChart = hxStopChart;
    this.moveLineChart = moveLineChart;
    this.outBedLineChart = outBedLineChart;
    this.recyclerView = recyclerView;
    this.snoringChart = snoringChart;
    this.txtAvgHeartRate = txtAvgHeartRate;
    this.txtAvgHxRate = txtAvgHxRate;
    this.txtGobedTime = txtGobedTime;
    this.txtHxStopCount = txtHxStopCount;
    this.txtMoveCount = txtMoveCount;
    this.txtOutbedCount = txtOutbedCount;
    this.txtOutbedTime = txtOutbedTime;
    this.txtSleepDuration = txtSleepDuration;
    this.txtSleepEff = txtSleepEff;
    this.txtSleepInterval = txtSleepInterval;
    this.txtSleepStatus = txtSleepStatus;
    this.txtSleepTotalDuration = txtSleepTotalDuration;
    this.txtSleepZhs = txtSleepZhs;
    this.txtSnoringCount = txtSnoringCount;
    this.txtYj = txtYj;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
   * params from. Use the three-argument form when a parent's params matter.
   */
  @NonNull
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterwards. With attach true,
   * inflate would return the parent, but bind needs the layout's own root. The parent still
   * supplies layout params during inflation. When attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in the declared order, and the first lookup that
   * returns null ends the search. Example: if deep_sleep_chart is found but heart_rate_line_chart
   * is not, id still holds R.id.heart_rate_line_chart when the block is left, and the message ends
   * with a name of the form package:id/heart_rate_line_chart. Only the first missing id is
   * reported, even when several are absent.
   */
  @NonNull
  public static ActivitySleepDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets all 23 lookups share the one failure path after it. Reaching the
    // return inside means every child was found.
    missingId: {
      id = R.id.deep_sleep_chart;
      // findChildViewById searches the children of rootView, not rootView itself, so the root view
      // can never satisfy one of these ids.
      LineChart deepSleepChart = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_line_chart;
      LineChart heartRateLineChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLineChart == null) {
        break missingId;
      }

      id = R.id.hx_rate_line_chart;
      LineChart hxRateLineChart = ViewBindings.findChildViewById(rootView, id);
      if (hxRateLineChart == null) {
        break missingId;
      }

      id = R.id.hx_stop_chart;
      LineChart hxStopChart = ViewBindings.findChildViewById(rootView, id);
      if (hxStopChart == null) {
        break missingId;
      }

      id = R.id.move_line_chart;
      LineChart moveLineChart = ViewBindings.findChildViewById(rootView, id);
      if (moveLineChart == null) {
        break missingId;
      }

      id = R.id.out_bed_line_chart;
      LineChart outBedLineChart = ViewBindings.findChildViewById(rootView, id);
      if (outBedLineChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snoring_chart;
      LineChart snoringChart = ViewBindings.findChildViewById(rootView, id);
      if (snoringChart == null) {
        break missingId;
      }

      id = R.id.txt_avg_heart_rate;
      TextView txtAvgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgHeartRate == null) {
        break missingId;
      }

      id = R.id.txt_avg_hx_rate;
      TextView txtAvgHxRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgHxRate == null) {
        break missingId;
      }

      id = R.id.txt_gobed_time;
      TextView txtGobedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGobedTime == null) {
        break missingId;
      }

      id = R.id.txt_hx_stop_count;
      TextView txtHxStopCount = ViewBindings.findChildViewById(rootView, id);
      if (txtHxStopCount == null) {
        break missingId;
      }

      id = R.id.txt_move_count;
      TextView txtMoveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveCount == null) {
        break missingId;
      }

      id = R.id.txt_outbed_count;
      TextView txtOutbedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOutbedCount == null) {
        break missingId;
      }

      id = R.id.txt_outbed_time;
      TextView txtOutbedTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOutbedTime == null) {
        break missingId;
      }

      id = R.id.txt_sleep_duration;
      TextView txtSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepDuration == null) {
        break missingId;
      }

      id = R.id.txt_sleep_eff;
      TextView txtSleepEff = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepEff == null) {
        break missingId;
      }

      id = R.id.txt_sleep_interval;
      TextView txtSleepInterval = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepInterval == null) {
        break missingId;
      }

      id = R.id.txt_sleep_status;
      TextView txtSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepStatus == null) {
        break missingId;
      }

      id = R.id.txt_sleep_total_duration;
      TextView txtSleepTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepTotalDuration == null) {
        break missingId;
      }

      id = R.id.txt_sleep_zhs;
      TextView txtSleepZhs = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepZhs == null) {
        break missingId;
      }

      id = R.id.txt_snoring_count;
      TextView txtSnoringCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSnoringCount == null) {
        break missingId;
      }

      id = R.id.txt_yj;
      TextView txtYj = ViewBindings.findChildViewById(rootView, id);
      if (txtYj == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the top element is not a LinearLayout, this throws
      // ClassCastException only after every lookup has succeeded.
      return new ActivitySleepDetailBinding((LinearLayout) rootView, deepSleepChart,
          heartRateLineChart, hxRateLineChart, hxStopChart, moveLineChart, outBedLineChart,
          recyclerView, snoringChart, txtAvgHeartRate, txtAvgHxRate, txtGobedTime, txtHxStopCount,
          txtMoveCount, txtOutbedCount, txtOutbedTime, txtSleepDuration, txtSleepEff,
          txtSleepInterval, txtSleepStatus, txtSleepTotalDuration, txtSleepZhs, txtSnoringCount,
          txtYj);
    }
    // Reached only through a break, so id is always the one whose lookup just failed.
    // getResourceName turns the integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires, and no binding is built in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
