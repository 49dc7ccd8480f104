// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): one wheel for each of year,
// month, day, hour, minute and second that the type turns on, starting at the current time. Fields without a
// wheel keep the current time's value.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar start = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker wheel = addWheel();
            // Months show as 1..12; the calendar counts them from 0.
            int offset = i == 1 ? 1 : 0;
            wheel.setMinValue(i == 0 ? 1900 : start.getActualMinimum(FIELDS[i]) + offset);
            wheel.setMaxValue(i == 0 ? 2100 : start.getActualMaximum(FIELDS[i]) + offset);
            wheel.setValue(start.get(FIELDS[i]) + offset);
            wheel.setWrapSelectorWheel(options.cyclic);
            String label = options.labels[i] == null ? "" : options.labels[i];
            wheel.setFormatter(value -> value + label);
            // A new year or month changes how many days the day wheel offers.
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (wheels[2] != null) {
                    wheels[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            });
            wheels[i] = wheel;
        }
    }

    @Override
    protected void onSubmit(View v) {
        options.timeSelectListener.onTimeSelect(selected().getTime(), v);
    }

    /** The wheels' values, the day clamped to the length of the chosen month. */
    private Calendar selected() {
        Calendar c = (Calendar) start.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null && i != 2) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : start.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }
}
