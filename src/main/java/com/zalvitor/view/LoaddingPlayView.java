/*
 * Draws a grey band with a row of white dashes across its middle, and an animator moves the dashes
 * one period to the left every 400 ms. startPlay creates the animator on first use and starts it
 * only if it is not already running, and stopPlay cancels it. Each animation frame stores the
 * fraction in mOffset, and onDraw turns that fraction into the x of the first dash.
 */
package com.zalvitor.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The loading overlay's road: a grey band whose white dashes run towards the left while playing.
 */
public class LoaddingPlayView extends View {
    /**
     * One paint serves both colours, so onDraw sets the colour before each fill.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created on the first startPlay and kept afterwards, so later calls reuse it and stopPlay
     * does nothing before then.
     */
    private ValueAnimator mAnimator;
    /** Share of one dash period the dashes have moved, 0 to 1. */
    private float mOffset;

    public LoaddingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlay() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            // One run from 0 to 1 moves the dashes by one full period: a run every 400 ms,
            // repeated forever, at an even speed.
            mAnimator.setDuration(400);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Stores the fraction and asks for a redraw, so onDraw sees the new offset.
                    mOffset = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void stopPlay() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mPaint.setColor(0xFF666666);
        canvas.drawRect(0, 0, w, h, mPaint);
        mPaint.setColor(Color.WHITE);
        // Dash length is twice the height, and never under 8 px; for h = 10 it is 20.
        float dash = Math.max(h, 4) * 2;
        // Half the dash thickness; for h = 10 it is 1.75, giving a 3.5 px bar centred vertically.
        float half = h / 8f + 0.5f;
        // The period is two dash lengths, a dash and an equal gap. With dash 20 and mOffset 0.5
        // the first dash covers −20..0 and the next covers 20..40, so rising offsets move them
        // left.
        for (float x = -mOffset * dash * 2; x < w; x += dash * 2) {
            canvas.drawRect(x, h / 2f - half, x + dash, h / 2f + half, mPaint);
        }
    }
}
