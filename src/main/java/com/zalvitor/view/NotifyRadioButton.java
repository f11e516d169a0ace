package com.zalvitor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A tab radio button that draws a red dot beside its text while notify(true) is in force.
 */
public class NotifyRadioButton extends AppCompatRadioButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mNotify;

    public NotifyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void notify(boolean notify) {
        mNotify = notify;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNotify) {
            float r = 4 * getResources().getDisplayMetrics().density;
            // At the top right of the centred text.
            float cx = (getWidth() + getPaint().measureText(getText().toString())) / 2f + r;
            canvas.drawCircle(cx, (getHeight() - getTextSize()) / 2f, r, mPaint);
        }
    }
}
