/*
 * Builds six date and time wheels whose selectable values stay inside an optional start and end.
 * values holds each field as a Calendar value, and each wheel position is that value minus the
 * field's entry in mins, so readWheels and refresh translate between the two. Any wheel change
 * reads all six wheels and reruns refresh, which clamps the fields from year down and rebuilds a
 * wheel's items only when its bounds move. Submit reads the wheels once more and hands the
 * listener a Date built from the six values.
 */
package com.zalvitor.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.zalvitor.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month, day, hour, minute and second wheels (each shown or not by the type), kept within
 * the range; hidden fields keep the value of the starting date.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Index i of every array in this class refers to FIELDS[i], so wheel 1 holds Calendar.MONTH,
     * which counts from 0.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private final boolean centerLabel;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] values = new int[6];
    /**
     * Starting at -1, below any minimum refresh can compute, forces the first refresh to fill
     * every wheel.
     */
    private final int[] mins = {-1, -1, -1, -1, -1, -1};
    private final int[] maxs = new int[6];

    private TimePickerView(Builder b) {
        super(b);
        listener = b.listener;
        start = b.start;
        end = b.end;
        labels = b.labels;
        centerLabel = b.centerLabel;
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readWheels();
            }
        };
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]);
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener(onChange);
            wheels[i].setVisibility(b.type[i] ? View.VISIBLE : View.GONE);
            // A centre label stands once beside its wheel, else every item carries it.
            if (centerLabel && b.type[i]) {
                addLabel(labels[i]);
            }
        }
        refresh();
    }

    private void readWheels() {
        for (int i = 0; i < 6; i++) {
            values[i] = mins[i] + wheels[i].getValue();
        }
        refresh();
    }

    /**
     * Each field is bounded by the range only while the fields above it sit on the range's ends.
     */
    private void refresh() {
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            // Default bounds are years 1900 to 2100, months 0 to 11, days 1 to the month's length,
            // hours 0 to 23, and 59 as the top for both minute and second.
            int min = i == 0 ? 1900 : i == 2 ? 1 : 0;
            // daysOf reads values[0] and values[1], which this same loop has already clamped, so
            // the day bound follows the year and month just settled.
            int max = i == 0 ? 2100 : i == 1 ? 11 : i == 2 ? daysOf(values[0], values[1]) : i == 3 ? 23 : 59;
            if (atStart) {
                min = Math.max(min, start.get(FIELDS[i]));
            }
            if (atEnd) {
                max = Math.min(max, end.get(FIELDS[i]));
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            // Once a field leaves a range end, the fields after it fall back to their default
            // bounds on that side; e.g. with start in March of a year and no end set, choosing
            // that year limits months to March onward, while the next year allows all twelve.
            atStart = atStart && values[i] == start.get(FIELDS[i]);
            atEnd = atEnd && values[i] == end.get(FIELDS[i]);
            // Items are rebuilt only when a bound moves; otherwise only the position is set, which
            // also applies a value that was just clamped.
            if (min != mins[i] || max != maxs[i]) {
                mins[i] = min;
                maxs[i] = max;
                String[] items = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    // Months display one higher than their Calendar value, so 0 shows as 1; the
                    // label goes on every item only when there is no centre label.
                    items[v - min] = (i == 1 ? v + 1 : v) + (centerLabel ? "" : labels[i]);
                }
                setItems(wheels[i], items, values[i] - min);
            } else {
                wheels[i].setValue(values[i] - min);
            }
        }
    }

    /**
     * Month is 0-based, so daysOf(y, 1) gives February's length, 29 in a leap year and 28
     * otherwise; clear() drops the current time fields before the maximum is taken.
     */
    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Gives the wheels' date to the listener.
     */
    public void returnData() {
        // Reading the wheels first re-clamps the values, so the date matches what the wheels show.
        readWheels();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        listener.onTimeSelect(c.getTime(), rootView);
    }

    @Override
    protected void onSubmit() {
        returnData();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnTimeSelectListener listener;
        /**
         * Read by index 0 to 5, so an array passed to setType needs at least six entries.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Year, month, day, hour, minute, second: which wheels show. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        /** Null shows the picker over the activity's content. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        /** The layout replaces the built-in title bar; the listener wires its buttons. */
        public Builder setLayoutRes(int res, CustomListener listener) {
            layoutRes = res;
            customListener = listener;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
