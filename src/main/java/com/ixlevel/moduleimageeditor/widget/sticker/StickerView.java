/*
 * Keeps an ordered list of stickers, each a bitmap with its own Matrix mapping bitmap pixels to
 * view pixels. addBitImage builds the starting matrix, onTouchEvent changes the matrix of the
 * selected sticker, and onDraw and getStickerBitmap both paint the list through drawItems. List
 * order is paint order, so later stickers lie on top. currentItem is shared by touch handling, the
 * white selection frame and getCurrentItem.
 */
package com.ixlevel.moduleimageeditor.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixlevel.moduleimageeditor.zoom.ZoomView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker layer over the shown photo: each added bitmap starts in the middle; one finger moves the
 * touched sticker, two fingers scale it. The layer is exported at the shown photo's size, which is
 * centred in this view.
 */
public class StickerView extends View {

    public static class StickerItem {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        StickerItem(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Maps the bitmap's full rectangle through the matrix to give its axis-aligned box in view
         * pixels, used for hit-testing and for the frame.
         */
        RectF bounds() {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
            return rect;
        }
    }

    private final List<StickerItem> items = new ArrayList<>();
    private StickerItem currentItem;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last pointer position for drag deltas, and last finger spacing for pinch ratios.
     */
    private float lastX, lastY, lastSpacing;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    /** Adds a sticker in the middle, its longer side a third of the view's shorter side. */
    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        // Example: a 1080x1500 view gives side 360. A 720x480 bitmap then gets scale 0.5, becoming
        // 360x240, and the translate puts its top-left at (360, 630).
        float side = Math.min(getWidth(), getHeight()) / 3f;
        float scale = side / Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Scaling comes before translating, so the translation stays in view pixels and is not
        // multiplied by the scale.
        item.matrix.postScale(scale, scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        items.add(item);
        currentItem = item;
        invalidate();
    }

    public void clear() {
        items.clear();
        currentItem = null;
        invalidate();
    }

    /** The sticker being handled, null when none is placed. */
    public StickerItem getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItems(canvas);
        if (currentItem != null) {
            canvas.drawRect(currentItem.bounds(), borderPaint);
        }
    }

    private void drawItems(Canvas canvas) {
        for (StickerItem item : items) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Walks from the end so the topmost sticker wins where stickers overlap. A touch
                // outside every sticker clears the selection.
                currentItem = null;
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).bounds().contains(event.getX(), event.getY())) {
                        currentItem = items.get(i);
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                // Returning false when nothing was hit means the rest of this gesture is not
                // delivered here.
                return currentItem != null;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = ZoomView.getSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentItem == null) break;
                if (event.getPointerCount() >= 2) {
                    float spacing = ZoomView.getSpacing(event);
                    // The scale is the ratio to the previous spacing, applied about the sticker's
                    // current centre. For example, fingers moving from 200 to 250 px apart scale
                    // it by 1.25. A zero spacing is skipped, so there is no division by it.
                    if (lastSpacing > 0 && spacing > 0) {
                        RectF bounds = currentItem.bounds();
                        float scale = spacing / lastSpacing;
                        currentItem.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
                    }
                    lastSpacing = spacing;
                } else {
                    // Moves by the change since the last event, then stores the new position as
                    // the base for the next delta.
                    currentItem.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the finger left on screen moves the sticker on from where it is now
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                break;
            default:
                break;
        }
        return true;
    }

    /** The stickers alone on a transparent width x height bitmap: the shown photo's area, centred in this view. */
    public Bitmap getStickerBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts the canvas so the centred width x height area lands at the bitmap origin. For
        // example, a 1080-wide view and a 900-wide photo shift by -90.
        canvas.translate(-(getWidth() - width) / 2f, -(getHeight() - height) / 2f);
        drawItems(canvas);
        return bitmap;
    }
}
