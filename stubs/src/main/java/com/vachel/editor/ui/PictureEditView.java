// Stand-in for the vachel PictureEditor library's editing view (not served by any registry): shows the picture fitted in the view; in doodle mode a finger draws strokes in the pen colour, text stickers sit on the picture and move with a finger, in clip mode a finger spans the clip rectangle; undo takes back the last stroke; the result is the picture with its strokes and stickers, clipped and turned.
package com.vachel.editor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vachel.editor.EditMode;
import com.vachel.editor.PictureEditor;

import java.util.ArrayList;
import java.util.List;

public class PictureEditView extends View {
    private static class Stroke {
        final Path path;
        final int color;
        final float width;

        Stroke(Path path, int color, float width) {
            this.path = path;
            this.color = color;
            this.width = width;
        }
    }

    private static class Sticker {
        final String text;
        final int color;
        final boolean background;
        final float size;
        final float angle;
        float x, y;

        Sticker(String text, int color, boolean background, float size, float angle, float x, float y) {
            this.text = text;
            this.color = color;
            this.background = background;
            this.size = size;
            this.angle = angle;
            this.x = x;
            this.y = y;
        }
    }

    private Bitmap image;
    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Sticker> stickers = new ArrayList<>();
    // Clip rectangle and turn in picture pixels: applied, and the ones being chosen in clip mode.
    private final RectF clip = new RectF();
    private int rotation;
    private final RectF pendingClip = new RectF();
    private int pendingRotation;
    private EditMode mode = EditMode.NONE;
    private int penColor = Color.RED;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toPicture = new Matrix();
    private Path drawing;
    private Sticker dragged;
    private float startX, startY, lastX, lastY;

    public PictureEditView(Context context) {
        this(context, null);
    }

    public PictureEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        strokes.clear();
        stickers.clear();
        clip.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        pendingClip.set(clip);
        rotation = pendingRotation = 0;
        invalidate();
    }

    public EditMode getMode() {
        return mode;
    }

    /** Entering clip mode starts from the applied clip; leaving it without doClip drops the change. */
    public void setMode(EditMode mode) {
        if (mode == EditMode.CLIP || this.mode == EditMode.CLIP) {
            pendingClip.set(clip);
            pendingRotation = rotation;
        }
        this.mode = mode;
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /** Puts a text (an emoji is a text too) in the middle of what is shown, upright as shown. */
    public void addStickerText(String text, int color, boolean background) {
        if (image == null) {
            return;
        }
        float size = Math.min(clip.width(), clip.height()) / 8;
        stickers.add(new Sticker(text, color, background, size, -rotation, clip.centerX(), clip.centerY()));
        invalidate();
    }

    /** Takes back the last stroke. */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void doClip() {
        clip.set(pendingClip);
        rotation = pendingRotation;
        mode = EditMode.NONE;
        invalidate();
    }

    public void cancelClip() {
        pendingClip.set(clip);
        pendingRotation = rotation;
        mode = EditMode.NONE;
        invalidate();
    }

    public void resetClip() {
        if (image != null) {
            pendingClip.set(0, 0, image.getWidth(), image.getHeight());
            pendingRotation = 0;
            invalidate();
        }
    }

    public void doRotate() {
        pendingRotation = (pendingRotation + 90) % 360;
        invalidate();
    }

    /** The picture with its strokes and stickers, clipped and turned, at the picture's own size. */
    public Bitmap saveBitmap() {
        Matrix matrix = new Matrix();
        RectF bounds = place(clip, rotation, matrix);
        Bitmap result = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.concat(matrix);
        canvas.clipRect(clip);
        drawPicture(canvas);
        return result;
    }

    /** Sets matrix to take the rectangle of the picture, turned, to the origin; returns its bounds there. */
    private static RectF place(RectF rect, int degrees, Matrix matrix) {
        matrix.setTranslate(-rect.left, -rect.top);
        matrix.postRotate(degrees);
        RectF bounds = new RectF(0, 0, rect.width(), rect.height());
        Matrix turn = new Matrix();
        turn.setRotate(degrees);
        turn.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        bounds.offsetTo(0, 0);
        return bounds;
    }

    private void updateMatrix() {
        boolean clipping = mode == EditMode.CLIP;
        RectF shown = clipping ? new RectF(0, 0, image.getWidth(), image.getHeight()) : clip;
        RectF bounds = place(shown, clipping ? pendingRotation : rotation, toView);
        float side = clipping ? PictureEditor.getInstance().getClipRectMarginNormal() : 0;
        float bottom = clipping ? PictureEditor.getInstance().getClipRectMarginBottom() : 0;
        float width = Math.max(1, getWidth() - 2 * side);
        float height = Math.max(1, getHeight() - side - bottom);
        float scale = Math.min(width / bounds.width(), height / bounds.height());
        toView.postScale(scale, scale);
        toView.postTranslate(side + (width - bounds.width() * scale) / 2, side + (height - bounds.height() * scale) / 2);
        toView.invert(toPicture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(toView);
        if (mode != EditMode.CLIP) {
            canvas.clipRect(clip);
        }
        drawPicture(canvas);
        if (mode == EditMode.CLIP) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(0, 0, image.getWidth(), image.getHeight(), Path.Direction.CW);
            outside.addRect(pendingClip, Path.Direction.CW);
            canvas.drawPath(outside, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2 / toView.mapRadius(1));
            canvas.drawRect(pendingClip, paint);
        }
        canvas.restore();
    }

    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Stroke stroke : strokes) {
            paint.setColor(stroke.color);
            paint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, paint);
        }
        if (drawing != null) {
            paint.setColor(penColor);
            paint.setStrokeWidth(penWidth());
            canvas.drawPath(drawing, paint);
        }
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.rotate(sticker.angle, sticker.x, sticker.y);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(sticker.size);
            paint.setTextAlign(Paint.Align.CENTER);
            if (sticker.background) {
                paint.setColor(sticker.color);
                canvas.drawRoundRect(bounds(sticker), sticker.size / 4, sticker.size / 4, paint);
                paint.setColor(sticker.color == Color.WHITE ? Color.BLACK : Color.WHITE);
            } else {
                paint.setColor(sticker.color);
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(sticker.text, sticker.x, sticker.y - (metrics.ascent + metrics.descent) / 2, paint);
            canvas.restore();
        }
    }

    /** The sticker's box, upright around its centre. */
    private RectF bounds(Sticker sticker) {
        paint.setTextSize(sticker.size);
        float halfWidth = paint.measureText(sticker.text) / 2 + sticker.size / 4;
        float halfHeight = sticker.size * 0.75f;
        return new RectF(sticker.x - halfWidth, sticker.y - halfHeight, sticker.x + halfWidth, sticker.y + halfHeight);
    }

    private float penWidth() {
        return getResources().getDisplayMetrics().density * 6 / toView.mapRadius(1);
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            Matrix upright = new Matrix();
            upright.setRotate(-sticker.angle, sticker.x, sticker.y);
            float[] point = {x, y};
            upright.mapPoints(point);
            if (bounds(sticker).contains(point[0], point[1])) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        toPicture.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = lastX = x;
                startY = lastY = y;
                if (mode == EditMode.DOODLE) {
                    drawing = new Path();
                    drawing.moveTo(x, y);
                } else if (mode == EditMode.NONE) {
                    dragged = stickerAt(x, y);
                    return dragged != null;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mode == EditMode.DOODLE && drawing != null) {
                    drawing.lineTo(x, y);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        strokes.add(new Stroke(drawing, penColor, penWidth()));
                        drawing = null;
                    }
                } else if (mode == EditMode.NONE && dragged != null) {
                    dragged.x += x - lastX;
                    dragged.y += y - lastY;
                } else if (mode == EditMode.CLIP) {
                    RectF spanned = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                    if (spanned.intersect(0, 0, image.getWidth(), image.getHeight()) && spanned.width() >= 1 && spanned.height() >= 1) {
                        pendingClip.set(Math.round(spanned.left), Math.round(spanned.top), Math.round(spanned.right), Math.round(spanned.bottom));
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = null;
                dragged = null;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
