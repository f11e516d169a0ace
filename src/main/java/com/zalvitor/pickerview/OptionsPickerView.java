/*
 * Shows a list on a first wheel and, when sub-lists are given, the sub-list of the current first
 * choice on a second wheel. The builder holds the listener and starting indexes, and setPicker
 * hands in the data. update fills the first wheel and then the second, which reads option1 to
 * choose its sub-list. Turning the first wheel resets option2 to 0 and refills the second wheel.
 * On submit the wheel positions go to the listener, with the third index passed as 0.
 */
package com.zalvitor.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.zalvitor.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One wheel, or two linked wheels where the second shows the list of the item chosen in the first.
 * Submit gives the chosen indexes to the listener.
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    /**
     * items2 is indexed like items1: entry n is the sub-list shown while the first wheel sits on
     * item n, so it needs at least as many entries as items1.
     */
    private List<?> items1;
    private List<? extends List<?>> items2;
    /**
     * Positions are kept between calls, so a setSelectOptions made before setPicker still takes
     * effect once data arrives.
     */
    private int option1;
    private int option2;

    private OptionsPickerView(Builder b) {
        super(b);
        listener = b.listener;
        option1 = b.option1;
        option2 = b.option2;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The second wheel follows the first and starts again at its top.
                option1 = newVal;
                option2 = 0;
                updateSecond();
            }
        });
    }

    public void setPicker(List<?> items) {
        setPicker(items, null);
    }

    public void setPicker(List<?> items, List<? extends List<?>> subItems) {
        items1 = items;
        items2 = subItems;
        // GONE rather than INVISIBLE, so a single list leaves no empty room for the second wheel.
        wheel2.setVisibility(subItems == null ? View.GONE : View.VISIBLE);
        update();
    }

    /**
     * Only the first position changes here; option2 keeps its last value.
     */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
        update();
    }

    private void update() {
        if (items1 != null) {
            // The first wheel is filled before the second because updateSecond picks its sub-list
            // by the option1 returned here.
            option1 = setItems(wheel1, texts(items1), option1);
            updateSecond();
        }
    }

    private void updateSecond() {
        if (items2 != null) {
            option2 = setItems(wheel2, texts(items2.get(option1)), option2);
        }
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object o = items.get(i);
            // Items that implement IPickerViewData supply their own text; anything else goes
            // through String.valueOf, so a null item shows as "null".
            texts[i] = String.valueOf(o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : o);
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        int o1 = wheel1.getValue();
        // Reads the wheels rather than option1 and option2, and caps the second index at the
        // sub-list's last entry; e.g. a second-wheel value of 5 over a three-item sub-list gives
        // 2.
        int o2 = items2 == null ? 0 : Math.min(wheel2.getValue(), items2.get(o1).size() - 1);
        listener.onOptionsSelect(o1, o2, 0, rootView);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        private int option1;
        private int option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** A dialog sits in the middle of the screen, else the picker sits at the bottom. */
        public Builder isDialog(boolean dialog) {
            isDialog = dialog;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        /** There is no third wheel, so option3 is not kept. */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
