/*
 * Base for pickers drawn as a panel over a dimmed overlay. The panel is added to the given decor
 * view or to the activity's content view. The constructor reads a BaseBuilder and builds the
 * panel: a title bar or custom layout above wheelsView, a row of NumberPicker wheels with divider
 * lines drawn over it. Subclasses add wheels and labels with addWheel and addLabel, fill them with
 * setItems and hand the result to their listener in onSubmit. show and dismiss attach and detach
 * rootView, and isShowing is true while rootView has a parent.
 */
package com.zalvitor.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalvitor.R;
import com.zalvitor.pickerview.listener.CustomListener;

/**
 * A panel with a title bar over a row of NumberPicker wheels, shown as a dimmed overlay in the
 * activity's content view (or the given decor view).
 */
public abstract class BasePickerView {
    protected final Context context;
    /**
     * The full-size dimmed backdrop; while it has a parent, the picker counts as showing.
     */
    protected final FrameLayout rootView;
    protected final LinearLayout wheelsView;
    private final ViewGroup decorView;
    private final int textColorCenter;
    /**
     * Text size in pixels, converted once from the builder's sp value.
     */
    private final float contentSize;

    protected BasePickerView(final BaseBuilder<?> b) {
        context = b.context;
        decorView = b.decorView;
        textColorCenter = b.textColorCenter;
        contentSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentSize,
                context.getResources().getDisplayMetrics());
        rootView = new FrameLayout(context);
        // A translucent black backdrop that dims the screen behind the panel.
        rootView.setBackgroundColor(0x66000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the backdrop closes the picker only when outSideCancelable is true (the
                // default). Otherwise the tap is consumed and ignored.
                if (b.outSideCancelable) {
                    dismiss();
                }
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Making the panel clickable stops taps on it from reaching rootView's listener, so they
        // do not close the picker.
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, b.isDialog ? Gravity.CENTER : Gravity.BOTTOM));
        // A custom layout replaces the built-in title bar, and customListener then wires it up.
        // customListener must be set whenever layoutRes is non-zero.
        if (b.layoutRes != 0) {
            View bar = LayoutInflater.from(context).inflate(b.layoutRes, content, false);
            content.addView(bar);
            b.customListener.customLayout(bar);
        } else {
            content.addView(titleBar(b));
        }
        final Paint divider = new Paint();
        divider.setColor(b.dividerColor);
        // Example: on a screen with a density of 2, the divider lines are 2 pixels thick and 96
        // pixels apart.
        divider.setStrokeWidth(dp(1));
        wheelsView = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                // Lines above and below the chosen row, where NumberPicker puts its own (48dp apart).
                float y = getHeight() / 2f;
                canvas.drawLine(0, y - dp(24), getWidth(), y - dp(24), divider);
                canvas.drawLine(0, y + dp(24), getWidth(), y + dp(24), divider);
            }
        };
        wheelsView.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(wheelsView);
    }

    /** Gives the chosen item(s) to the listener; the built-in submit then closes the picker. */
    protected abstract void onSubmit();

    /**
     * Cancel on the left and submit on the right, with a weighted spacer between them.
     */
    private View titleBar(BaseBuilder<?> b) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = barButton(R.id.pickerview_cancel, b.cancelText, b.cancelColor, b.titleSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = barButton(R.id.pickerview_submit, b.submitText, b.submitColor, b.titleSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs before dismiss, so the wheels are read while the picker is still
                // on screen.
                onSubmit();
                dismiss();
            }
        });
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the free space and pushes submit to the right end.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barButton(int id, String text, int color, int size) {
        TextView t = new TextView(context);
        t.setId(id);
        t.setText(text);
        t.setTextColor(color);
        // TextView.setTextSize(float) takes sp, so titleSize (17 by default) scales with the
        // user's font setting.
        t.setTextSize(size);
        // Gives 12dp of vertical padding and 24dp of horizontal padding.
        int pad = (int) dp(12);
        t.setPadding(pad * 2, pad, pad * 2, pad);
        return t;
    }

    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(context);
        // Blocking descendant focus keeps the NumberPicker's inner text field from taking focus
        // and opening the keyboard.
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // These NumberPicker setters only exist from API 29. Older devices keep the default wheel
        // style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p.setTextColor(textColorCenter);
            // NumberPicker.setTextSize takes pixels, which is why contentSize was converted in the
            // constructor.
            p.setTextSize(contentSize);
            // Hides the wheel's own divider, since wheelsView draws the lines itself.
            p.setSelectionDividerHeight(0);
        }
        // Zero width with weight 1, so all wheels share the row equally and labels take only their
        // own width.
        wheelsView.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    protected void addLabel(String label) {
        TextView t = new TextView(context);
        t.setText(label);
        t.setTextColor(textColorCenter);
        // contentSize is already in pixels, so the unit is given as PX to avoid scaling it twice.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        wheelsView.addView(t);
    }

    /**
     * Shows the items on the wheel with index selected, kept in range; returns that index.
     */
    protected static int setItems(NumberPicker p, String[] items, int index) {
        // Cleared first: NumberPicker reads the old values while its range changes.
        p.setDisplayedValues(null);
        p.setMinValue(0);
        // An empty list still gives the range 0 to 0, backed by one blank entry, so the picker
        // always has a valid value.
        p.setMaxValue(Math.max(items.length - 1, 0));
        p.setDisplayedValues(items.length == 0 ? new String[]{""} : items);
        // Wrapping is turned off, so the first and last items are the ends of the wheel.
        p.setWrapSelectorWheel(false);
        // Example: with 3 items, index 5 becomes 2 and -1 becomes 0. With no items, min gives -1
        // and max lifts it to 0.
        index = Math.max(0, Math.min(index, items.length - 1));
        p.setValue(index);
        return index;
    }

    /**
     * Converts dp to pixels for this context's screen density.
     */
    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public void show() {
        // Calling show while already showing does nothing, so rootView is never added twice.
        if (isShowing()) {
            return;
        }
        // Looked up on show, once the activity has its content view.
        ViewGroup parent = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // Removes rootView from whatever parent it has, and does nothing when it is not showing.
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Options both builders take; B is the builder's own type, so calls chain.
     */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        /**
         * Options with their defaults. They are copied into the picker when it is constructed, so
         * changes made afterwards have no effect on it.
         */
        final Context context;
        /**
         * Default labels for the submit and cancel buttons.
         */
        String submitText = "确定";
        String cancelText = "取消";
        int submitColor = 0xFF057DFF;
        int cancelColor = 0xFF057DFF;
        int titleBgColor = 0xFFF5F5F5;
        int dividerColor = 0xFFD5D5D5;
        int textColorCenter = 0xFF2A2A2A;
        /**
         * Title text size in sp.
         */
        int titleSize = 17;
        /**
         * Wheel text size in sp; the picker converts it to pixels.
         */
        int contentSize = 18;
        /**
         * true by default, so a tap on the backdrop closes the picker.
         */
        boolean outSideCancelable = true;
        /**
         * false by default, which places the panel at the bottom.
         */
        boolean isDialog;
        /**
         * null by default, and show then uses the activity's content view.
         */
        ViewGroup decorView;
        /**
         * 0 by default, which means the built-in title bar.
         */
        int layoutRes;
        CustomListener customListener;

        BaseBuilder(Context context) {
            this.context = context;
        }

        public B setSubmitText(String text) {
            submitText = text;
            // The cast holds as long as each subclass declares itself as B, and it lets these
            // calls chain with the subclass's own setters.
            return (B) this;
        }

        public B setCancelText(String text) {
            cancelText = text;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            submitColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            cancelColor = color;
            return (B) this;
        }

        public B setTitleBgColor(int color) {
            titleBgColor = color;
            return (B) this;
        }

        public B setDividerColor(int color) {
            dividerColor = color;
            return (B) this;
        }

        public B setTextColorCenter(int color) {
            textColorCenter = color;
            return (B) this;
        }
    }
}
