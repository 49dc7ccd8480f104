// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#.##");

    /** Default label: the value with at most two decimals. */
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
