/*
 * Lays out a crop window of the chosen aspect ratio, centred in the view, and scales the bitmap so
 * it covers that window. A one-finger drag then moves the bitmap, but only as far as keeps the
 * window covered. A new bitmap, ratio or view size reruns the layout, which reports the window to
 * the listener and undoes any drag. cropImage maps the window back through the inverse of the
 * image matrix to bitmap pixels, cuts them out and scales the result down to the size limits.
 */
package com.evsalio.cropiwa.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The picture under the crop window: it always covers the window (scaled to fill it at least) and
 * a finger moves it. cropImage() cuts the window's part out of the bitmap.
 */
public class GestureCropImageView extends ImageView {

    interface CropWindowListener {
        void onCropWindow(RectF window);
    }

    private Bitmap mBitmap;
    private float mTargetAspectRatio;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private final RectF mCropWindow = new RectF();
    private final Matrix mImageMatrix = new Matrix();
    private CropWindowListener mCropWindowListener;
    private float mLastX, mLastY;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    void setCropWindowListener(CropWindowListener listener) {
        mCropWindowListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
        layoutImage();
    }

    /** Width / height of the crop; 0 or less means the picture's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        layoutImage();
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private float aspect() {
        if (mTargetAspectRatio > 0) return mTargetAspectRatio;
        return mBitmap == null ? 1f : (float) mBitmap.getWidth() / mBitmap.getHeight();
    }

    /** Fits the crop window into the view and scales the picture to cover it, centred. */
    private synchronized void layoutImage() {
        if (getWidth() <= 0 || getHeight() <= 0) return;
        float a = aspect();
        // Takes the full width first and derives the height; if that is too tall, it fits the
        // height instead. For a 1000x800 view and ratio 1, width 1000 gives height 1000, which is
        // over 800, so the window becomes 800x800 at left 100, top 0.
        float w = getWidth(), h = w / a;
        if (h > getHeight()) {
            h = getHeight();
            w = h * a;
        }
        mCropWindow.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // Passes a copy, so a listener that changes it does not move the window kept here.
        if (mCropWindowListener != null) mCropWindowListener.onCropWindow(new RectF(mCropWindow));
        if (mBitmap == null) return;
        // The larger of the two scales makes the bitmap cover the window in both directions, so
        // one side may overflow. For example, a 2000x1000 bitmap in an 800x800 window takes
        // max(0.4, 0.8) = 0.8 and becomes 1600x800.
        float scale = Math.max(w / mBitmap.getWidth(), h / mBitmap.getHeight());
        mImageMatrix.setScale(scale, scale);
        mImageMatrix.postTranslate(mCropWindow.centerX() - mBitmap.getWidth() * scale / 2,
                mCropWindow.centerY() - mBitmap.getHeight() * scale / 2);
        setImageMatrix(mImageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveImage(event.getX() - mLastX, event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            default:
                return true;
        }
    }

    /** Moves the picture, but never so far that it leaves part of the window uncovered. */
    private synchronized void moveImage(float dx, float dy) {
        RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mImageMatrix.mapRect(bounds);
        // Clamps each step between the two limits that keep the window covered. With the bitmap
        // spanning x 0 to 1600 over a window at 100 to 900, dx can range from -700 to 100.
        dx = Math.max(mCropWindow.right - bounds.right, Math.min(mCropWindow.left - bounds.left, dx));
        dy = Math.max(mCropWindow.bottom - bounds.bottom, Math.min(mCropWindow.top - bounds.top, dy));
        mImageMatrix.postTranslate(dx, dy);
        setImageMatrix(mImageMatrix);
    }

    /**
     * The part of the bitmap under the crop window, made no larger than the max result size; null
     * without a bitmap.
     */
    public synchronized Bitmap cropImage() {
        Bitmap bitmap = mBitmap;
        if (bitmap == null) return null;
        Matrix inverse = new Matrix();
        mImageMatrix.invert(inverse);
        RectF src = new RectF(mCropWindow);
        inverse.mapRect(src);
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        // Rounding and clamping keep the region inside the bitmap, since Bitmap.createBitmap
        // rejects a region that runs past its edges.
        int width = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        if (width <= 0 || height <= 0) return null;
        Bitmap out = Bitmap.createBitmap(bitmap, left, top, width, height);
        float scale = 1f;
        if (mMaxResultImageSizeX > 0 && width > mMaxResultImageSizeX) scale = (float) mMaxResultImageSizeX / width;
        // The height limit is checked against the height after the width scale, and replaces that
        // scale if the result is still too tall. For example, 1600x800 with limits 800 and 300
        // gives 0.5 first; 800 × 0.5 = 400 is over 300, so the scale becomes 0.375 and the result
        // is 600x300.
        if (mMaxResultImageSizeY > 0 && height * scale > mMaxResultImageSizeY) scale = (float) mMaxResultImageSizeY / height;
        if (scale < 1f) {
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return out;
    }
}
