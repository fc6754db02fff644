package com.zaltabex.module_photo_handle.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo fitted into the view and marks the squares the finger touches: a square is the
 * pen size in the photo's pixels, centred where the finger is, in the pen colour. Each mark is
 * posted through EventBus as an EventShuiyinEntity with its top-left corner in the photo's pixels.
 * In move status the finger's path is marked as it moves; otherwise each touch marks one square.
 */
public class DrawingView extends View {
    private Bitmap imageBitmap;
    /**
     * Marks are kept in the photo's pixels and drawn through the matrix, so they stay on the same
     * spot of the photo when the view is resized.
     */
    private final List<RectF> marks = new ArrayList<>();
    private final Paint penPaint = new Paint();
    /** Maps the photo's pixels onto the view. */
    private final Matrix matrix = new Matrix();
    /**
     * 0 until set. A zero pen gives empty squares and a zero step, so every move event then marks.
     */
    private int penSize;
    private boolean moveStatus;
    private float lastX;
    private float lastY;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows this photo (the marks stay); null shows nothing.
     */
    public void loadImage(Bitmap bitmap) {
        imageBitmap = bitmap;
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Clears the marks but keeps the photo; the colour and size set before stay.
     */
    public void initializePen() {
        penPaint.setStyle(Paint.Style.FILL);
        penPaint.setAntiAlias(true);
        marks.clear();
    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }

    /**
     * The marks are drawn half transparent, so the photo shows through them.
     */
    public void setPenColor(int color) {
        penPaint.setColor(color);
        // After setColor, which replaces the alpha with the colour's own.
        penPaint.setAlpha(128);
    }

    public void setMoveStatus(boolean moveStatus) {
        this.moveStatus = moveStatus;
    }

    /**
     * Removes the marks.
     */
    public void clear() {
        marks.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBitmap == null) {
            return;
        }
        // Refitted on each draw, since the view's size may have changed since the last one.
        fitMatrix();
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(imageBitmap, 0, 0, null);
        for (RectF mark : marks) {
            canvas.drawRect(mark, penPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageBitmap == null) {
            // Without a photo the touch is not consumed, so no move events follow.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch down always marks, whether or not move status is on.
            mark(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && moveStatus) {
            // A new square once the finger has left the last one.
            float step = penSize * matrix.mapRadius(1f);
            // step is the pen size in view pixels: a pen of 20 on a photo shown at half size gives
            // 10. lastX and lastY are in view pixels and change only when a mark is made.
            if (Math.abs(event.getX() - lastX) >= step || Math.abs(event.getY() - lastY) >= step) {
                mark(event.getX(), event.getY());
            }
        }
        return true;
    }

    private void mark(float x, float y) {
        // Refitted first, so a touch before the first draw still maps with the current view size.
        fitMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Touches in the bars beside the photo mark nothing and leave lastX and lastY unchanged.
        if (point[0] < 0 || point[1] < 0 || point[0] >= imageBitmap.getWidth() || point[1] >= imageBitmap.getHeight()) {
            return;
        }
        lastX = x;
        lastY = y;
        // From centre to corner: a touch at (50.3, 40) with pen 10 gives left 45 and top 35.
        int left = Math.round(point[0] - penSize / 2f);
        int top = Math.round(point[1] - penSize / 2f);
        marks.add(new RectF(left, top, left + penSize, top + penSize));
        invalidate();
        EventBus.getDefault().post(new EventShuiyinEntity(left, top));
    }

    /**
     * Centres the photo in the view at the largest size that shows all of it.
     */
    private void fitMatrix() {
        // A 400×300 photo in a 360×640 view gets scale min(0.9, 2.13) = 0.9; it is shown 360×270
        // and moved down (640 - 270) / 2 = 185.
        float scale = Math.min((float) getWidth() / imageBitmap.getWidth(), (float) getHeight() / imageBitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - imageBitmap.getWidth() * scale) / 2f, (getHeight() - imageBitmap.getHeight() * scale) / 2f);
    }
}
