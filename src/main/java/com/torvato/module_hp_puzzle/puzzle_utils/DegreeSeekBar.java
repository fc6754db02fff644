/*
 * Keeps a whole-number value between minDegrees and maxDegrees that changes as the user drags.
 * Touch moves build up in dragRest and turn into steps of one per point spacing, which is the view
 * width split into POINT_COUNT parts. onDraw redraws the ruler around the current value. The
 * listener gets onScrollStart on press and onScroll only when the clamped value actually changes.
 * It gets onScrollEnd on release or cancel. The colour and value setters repaint at once.
 */
package com.torvato.module_hp_puzzle.puzzle_utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler of points that is dragged sideways to pick a whole value within the degree range; the
 * value is shown above the centre mark and reported to the ScrollingListener while dragging.
 */
public class DegreeSeekBar extends View {

    /**
     * Called over one touch gesture, in the order start, scroll, end.
     */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    /** Points shown across the bar; a drag of one point's spacing moves the value by one. */
    private static final int POINT_COUNT = 51;

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minDegrees = -45;
    private int maxDegrees = 45;
    /**
     * Clamped to the range by setCurrentDegrees and by every drag step, and starts at 0.
     */
    private int currentDegrees;
    private float lastX;
    /**
     * Pixels dragged but not yet turned into whole steps. It carries over between move events, so
     * a slow drag still adds up.
     */
    private float dragRest;
    private ScrollingListener scrollingListener;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        centerTextPaint.setColor(Color.WHITE);
        // 12 sp in pixels, so the labels follow the user's font scale.
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(textSize);
        centerTextPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setCurrentDegrees(int degrees) {
        // With the default range, 60 becomes 45 and -50 becomes -45.
        currentDegrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
        invalidate();
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // Re-clamps the current value to the new range, for example 30 becomes 20 after
        // setDegreeRange(-20, 20).
        setCurrentDegrees(currentDegrees);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    private float spacing() {
        // For a 510 px wide view, one step is 10 px.
        return (float) getWidth() / POINT_COUNT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Drops any leftover distance from an earlier gesture.
                dragRest = 0;
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // dragging the ruler to the left brings higher values under the centre mark
                dragRest += lastX - event.getX();
                lastX = event.getX();
                // The cast truncates toward zero, keeping the fraction in dragRest in either
                // direction. With 10 px spacing, a 25 px drag to the left gives 2 steps and leaves
                // 5 px.
                int steps = (int) (dragRest / spacing());
                if (steps != 0) {
                    dragRest -= steps * spacing();
                    // At a range limit the value stays put and no onScroll is sent, but the steps
                    // are still taken out of dragRest.
                    int degrees = Math.max(minDegrees, Math.min(maxDegrees, currentDegrees + steps));
                    if (degrees != currentDegrees) {
                        currentDegrees = degrees;
                        invalidate();
                        if (scrollingListener != null) {
                            scrollingListener.onScroll(currentDegrees);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
        }
        // Other actions, such as a second pointer going down, get the default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = spacing();
        float centerX = getWidth() / 2f;
        // The row of points sits at 70% of the height, leaving room above for labels.
        float y = getHeight() * 0.7f;
        // Covers i from -25 to 25, each point standing for currentDegrees + i.
        for (int i = -POINT_COUNT / 2; i <= POINT_COUNT / 2; i++) {
            int value = currentDegrees + i;
            // The ruler stops at the limits. At 40 with a maximum of 45, only five points show to
            // the right.
            if (value < minDegrees || value > maxDegrees) {
                continue;
            }
            float x = centerX + i * spacing;
            // Multiples of 10 get a larger dot and a label.
            canvas.drawCircle(x, y, value % 10 == 0 ? 3 : 1.5f, pointPaint);
            // The centre value is left out here because it is drawn below with the degree sign.
            if (value % 10 == 0 && i != 0) {
                canvas.drawText(String.valueOf(value), x, y - 12, textPaint);
            }
        }
        // A 16 px mark through the row of points, at the centre.
        canvas.drawLine(centerX, y - 8, centerX, y + 8, centerTextPaint);
        canvas.drawText(currentDegrees + "°", centerX, y - 12, centerTextPaint);
    }
}
