/*
 * Wraps its children into rows like a flow layout while acting as a radio group over RadioButtons
 * at any depth. onFinishInflate gathers the buttons once and attaches a shared check listener.
 * Measure and layout both run rows, first to size the view and then to place the children, with
 * mRowsWidth carrying the widest row from rows to onMeasure. Checking a button unchecks the others
 * before the group listener gets its id.
 */
package com.zalvitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in rows that wrap, and keeps one of the RadioButtons found anywhere inside
 * it checked.
 */
public class AutoRadioGrounp extends ViewGroup {
    /**
     * Filled only in onFinishInflate, so buttons added later are not part of the group.
     */
    private final List<RadioButton> mButtons = new ArrayList<>();
    private OnCheckedChangeListener mListener;
    /** Width of the widest row, set by rows(). */
    private int mRowsWidth;

    public AutoRadioGrounp(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
        CompoundButton.OnCheckedChangeListener onChecked = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Unchecking the others re-enters this listener with isChecked false; returning
                // here stops that from recursing or notifying.
                if (!isChecked) {
                    return;
                }
                for (RadioButton b : mButtons) {
                    if (b != button) {
                        b.setChecked(false);
                    }
                }
                if (mListener != null) {
                    mListener.onCheckedChanged(AutoRadioGrounp.this, button.getId());
                }
            }
        };
        boolean checked = false;
        for (RadioButton b : mButtons) {
            // Only the first button checked in the layout stays checked.
            if (b.isChecked()) {
                // The listener is attached only after this fix-up, so clearing extra checked
                // buttons notifies no one; e.g. with the second and fourth checked, the fourth is
                // cleared.
                b.setChecked(!checked);
                checked = true;
            }
            b.setOnCheckedChangeListener(onChecked);
        }
    }

    private void collect(View v) {
        if (v instanceof RadioButton) {
            if (v.getId() == NO_ID) {
                // Gives each button an id so that the ids reported to the listener and passed to
                // check can tell the buttons apart.
                v.setId(View.generateViewId());
            }
            mButtons.add((RadioButton) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button of that id, which unchecks the others and tells the listener.
     */
    public void check(int id) {
        for (RadioButton b : mButtons) {
            if (b.getId() == id) {
                b.setChecked(true);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With no width limit nothing wraps and every child stays on one row; the limit excludes
        // padding because rows works inside it.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = rows(maxWidth, false) + getPaddingTop() + getPaddingBottom();
        // Sizes the view to the widest row plus padding, bounded by the spec.
        setMeasuredDimension(resolveSize(mRowsWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void measureChild(View child, int widthMeasureSpec, int heightMeasureSpec) {
        // Overridden so measureChildren accounts for each child's margins.
        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Places the children left to right, starting a new row where one would pass maxWidth;
     * returns the height of the rows.
     */
    private int rows(int maxWidth, boolean layout) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        mRowsWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Breaking only when x > 0 puts a child wider than the limit alone on its row instead
            // of leaving an empty row; e.g. a limit of 300 and widths 120, 120, 120 give rows of
            // 240 and 120.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            mRowsWidth = Math.max(mRowsWidth, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // Adds the last row, which the loop never folds into y.
        return y + rowHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them with generateLayoutParams,
        // so the cast in rows gets MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(AutoRadioGrounp group, int checkedId);
    }
}
