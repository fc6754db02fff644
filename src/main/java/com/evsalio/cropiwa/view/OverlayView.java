/*
 * Keeps a crop rectangle and a grid flag, and both setters call invalidate so that onDraw repaints
 * with the new values. setCropWindow copies the coordinates it receives into mCropWindow, so later
 * changes to the caller's RectF have no effect. onDraw fills everything outside that rectangle
 * with mDimPaint, then strokes the rectangle and its optional third-lines with mFramePaint.
 */
package com.evsalio.cropiwa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** Dims the picture outside the crop window and draws the window's frame (and grid when shown). */
public class OverlayView extends View {

    private final RectF mCropWindow = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowCropGrid = true;

    public OverlayView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        // The stroke is one density unit wide, for example 3 px on a screen of density 3.
        mFramePaint.setStrokeWidth(density);
        mDimPaint.setColor(0x8C000000);
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    void setCropWindow(RectF window) {
        mCropWindow.set(window);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A RectF created with no arguments is all zeros and therefore empty, so nothing is drawn
        // until setCropWindow supplies a rectangle with positive width and height.
        if (mCropWindow.isEmpty()) return;
        Path dim = new Path();
        // With even-odd filling, the window rectangle inside the full-view rectangle becomes a
        // hole, so only the area around the window is dimmed.
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRect(mCropWindow, Path.Direction.CW);
        canvas.drawPath(dim, mDimPaint);
        canvas.drawRect(mCropWindow, mFramePaint);
        if (mShowCropGrid) {
            for (int i = 1; i < 3; i++) {
                // For i = 1 and 2 the lines fall at one and two thirds of the window. A window
                // with left 30 and width 300 gets vertical lines at x = 130 and x = 230.
                float x = mCropWindow.left + mCropWindow.width() * i / 3;
                float y = mCropWindow.top + mCropWindow.height() * i / 3;
                canvas.drawLine(x, mCropWindow.top, x, mCropWindow.bottom, mFramePaint);
                canvas.drawLine(mCropWindow.left, y, mCropWindow.right, y, mFramePaint);
            }
        }
    }
}
