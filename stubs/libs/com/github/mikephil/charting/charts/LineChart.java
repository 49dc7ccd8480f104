// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a plain View that keeps the data,
// axes, legend and limit lines it is given and draws each data set as a polyline with axis labels from the formatters.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final ComponentBase description = new ComponentBase();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartData<ILineDataSet> data;
    private boolean dragEnabled = true;
    private boolean touchEnabled = true;
    /** Plotted range, worked out by notifyDataSetChanged from the data and the fixed axis limits. */
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * MPAndroidChart draws the description text at the chart's lower right by default; this stub
     * keeps the component but never draws it.
     */
    public ComponentBase getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Kept so it can be switched off; only the left axis is drawn. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartData<ILineDataSet> getData() {
        return data;
    }

    public LineData getLineData() {
        return (LineData) data;
    }

    public void setData(ChartData<ILineDataSet> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Both flags are only stored, since this stub handles no touch at all, whereas in
     * MPAndroidChart they switch dragging and all touch gestures on or off.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Recomputes the plotted range from the data's own range (see ChartData.notifyDataChanged) and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            xMin = data.getXMin();
            xMax = Math.max(data.getXMax(), xMin + 1f);
            float min = axisLeft.getAxisMinimum(), max = axisLeft.getAxisMaximum();
            yMin = Float.isNaN(min) ? data.getYMin() : min;
            yMax = Float.isNaN(max) ? data.getYMax() : max;
            if (yMax <= yMin) {
                yMax = yMin + 1f;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, MPAndroidChart shows a no-data message in the chart area; this stub leaves
        // the view blank.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float left = 40 * dp, top = 8 * dp, right = getWidth() - 12 * dp;
        float bottom = getHeight() - (legend.isEnabled() ? 40 : 20) * dp;
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xMax - xMin), sy = (bottom - top) / (yMax - yMin);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dp);
        // Left axis: grid lines and labels at a rounded step.
        paint.setTextAlign(Paint.Align.RIGHT);
        float step = labelStep(yMax - yMin, axisLeft), first = firstLabel(yMin, step);
        for (int k = 0; first + k * step <= yMax + step / 1000; k++) {
            float v = first + k * step, y = bottom - (v - yMin) * sy;
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(left, y, right, y, paint);
            }
            drawLabel(canvas, axisLeft, v, left - 4 * dp, y + axisLeft.getTextSize() * dp / 3, dp);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        // X axis: labels only for x values the data has, as the formatters index arrays by x.
        paint.setTextAlign(Paint.Align.CENTER);
        step = labelStep(xMax - xMin, xAxis);
        first = firstLabel(data.getXMin(), step);
        for (int k = 0; first + k * step <= data.getXMax() + step / 1000; k++) {
            float v = first + k * step, x = left + (v - xMin) * sx;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFE0E0E0);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            drawLabel(canvas, xAxis, v, x, bottom + (xAxis.getTextSize() + 4) * dp, dp);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = bottom - (line.getLimit() - yMin) * sy;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth() * dp);
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(left, y, right, y, paint);
        }
        paint.setPathEffect(null);
        List<ILineDataSet> sets = data.getDataSets();
        for (ILineDataSet set : sets) {
            Path path = new Path();
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - xMin) * sx, y = bottom - (e.getY() - yMin) * sy;
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Only the connecting line is drawn: MPAndroidChart by default also draws a circle at
            // each entry and its value as text, which this stub never does.
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (legend.isEnabled()) {
            // A short line in each set's color followed by its label, left to right under the x labels.
            float x = left, y = getHeight() - 8 * dp;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(legend.getTextSize() * dp);
            for (ILineDataSet set : sets) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(2 * dp);
                // MPAndroidChart's default legend form is a small square; this stub draws a short
                // line instead.
                canvas.drawLine(x, y - 4 * dp, x + 12 * dp, y - 4 * dp, paint);
                x += 16 * dp;
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + 12 * dp;
            }
        }
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float x, float y, float dp) {
        if (axis.isEnabled()) {
            paint.setColor(axis.getTextColor());
            paint.setTextSize(axis.getTextSize() * dp);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x, y, paint);
        }
    }

    /** About five labels per range at a 1-2-5 step, never below the granularity when that is on. */
    private static float labelStep(float range, AxisBase axis) {
        // MPAndroidChart derives the label step from the axis label count and its own rounding,
        // not from this fixed five-way 1-2-5 split, so labels can land at other values.
        float raw = range / 5, magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float n = raw / magnitude;
        float step = (n > 5 ? 10 : n > 2 ? 5 : n > 1 ? 2 : 1) * magnitude;
        return axis.isGranularityEnabled() ? Math.max(step, axis.getGranularity()) : step;
    }

    private static float firstLabel(float min, float step) {
        return (float) Math.ceil(min / step) * step;
    }
}
