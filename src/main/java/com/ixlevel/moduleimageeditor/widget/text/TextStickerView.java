/*
 * Holds one string drawn with one Paint, placed by an offset from the view centre. baseX and baseY
 * turn that offset into the drawing origin and textBounds into a hit box, and onDraw and
 * getCutBitmap both draw at that origin. A touch that starts on the text, with touch slop as a
 * margin, drags the offset or scales the text size. A down and up that stay within slop count as a
 * tap. Colour and alpha share the Paint but are set so that changing one keeps the other.
 */
package com.ixlevel.moduleimageeditor.widget.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixlevel.moduleimageeditor.zoom.ZoomView;

/**
 * Text layer over the shown photo: one line of text that starts in the middle; one finger moves
 * it, two fingers scale it, a tap on it calls the action listener (the editor opens the input
 * dialog). The layer is exported at the shown photo's size, which is centred in this view.
 */
public class TextStickerView extends View {

    public interface OnActionListener {
        void onAction();
    }

    private String text = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Offset of the text centre from the view centre in view pixels; both start at 0.
     */
    private float offsetX, offsetY;
    /**
     * downX and downY mark where the gesture began for the tap test; lastX and lastY feed the drag
     * deltas.
     */
    private float lastX, lastY, downX, downY, lastSpacing;
    private boolean onText;
    private OnActionListener onActionListener;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** 0 transparent .. 1 opaque; the colour keeps it. */
    public void setTextAlpha(float alpha) {
        // Maps 0..1 to 0..255; for example, 0.5 rounds to 128.
        textPaint.setAlpha(Math.round(alpha * 255));
        invalidate();
    }

    public void setTextColor(int color) {
        // setColor also replaces the alpha with the colour's own, so the current alpha is read
        // first and restored afterwards.
        int alpha = textPaint.getAlpha();
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        invalidate();
    }

    private float baseX() {
        return getWidth() / 2f + offsetX;
    }

    private float baseY() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline by half of ascent plus descent (ascent is negative), so the text is
        // centred vertically on the point. For example, ascent -50 and descent 14 move it 18 px
        // down.
        return getHeight() / 2f + offsetY - (metrics.ascent + metrics.descent) / 2f;
    }

    private RectF textBounds() {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // With centre alignment the text starts half its advance width left of baseX.
        // getTextBounds is relative to that start and the baseline, so adding it gives the inked
        // box.
        float x = baseX() - textPaint.measureText(text) / 2f;
        return new RectF(x + bounds.left, baseY() + bounds.top, x + bounds.right, baseY() + bounds.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(text, baseX(), baseY(), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF bounds = textBounds();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A negative inset widens the box by the slop on every side, so short or thin text
                // is still easy to hit.
                bounds.inset(-slop, -slop);
                onText = bounds.contains(event.getX(), event.getY());
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                return onText;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = ZoomView.getSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!onText) break;
                if (event.getPointerCount() >= 2) {
                    float spacing = ZoomView.getSpacing(event);
                    if (lastSpacing > 0 && spacing > 0) {
                        // The text size follows the spacing ratio; for example, spacing going from
                        // 300 to 330 turns 64 px text into 70.4 px.
                        textPaint.setTextSize(textPaint.getTextSize() * spacing / lastSpacing);
                    }
                    lastSpacing = spacing;
                } else {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger still down drives the drag from its own position, so the text does
                // not jump when one of two fingers lifts.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(rest);
                lastY = event.getY(rest);
                break;
            case MotionEvent.ACTION_UP:
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A tap needs a gesture that began on the text and ended within slop of its start
                // on both axes; a drag ends here without calling the listener.
                if (onText && Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && onActionListener != null) {
                    onActionListener.onAction();
                }
                onText = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** The text alone on a transparent width x height bitmap: the shown photo's area, centred in this view. */
    public Bitmap getCutBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Same centring shift as onDraw's view, so the text lands where it was shown relative to
        // the photo.
        canvas.translate(-(getWidth() - width) / 2f, -(getHeight() - height) / 2f);
        canvas.drawText(text, baseX(), baseY(), textPaint);
        return bitmap;
    }
}
