// Stand-in for Doodle's DoodleView (cn.hzw.doodle, JitPack only): shows the picture fitted in the view,
// turns touches (through the touch detector) into strokes of the current pen, size and colour, and
// saves the picture with its strokes at the picture's own size.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {

    /** A stroke: its path in picture pixels with the pen, colour and size it was begun with. */
    private static class Stroke implements IDoodleItem {
        final Path path = new Path();
        final IDoodlePen pen;
        final DoodleColor color;
        final float size;

        Stroke(IDoodlePen pen, DoodleColor color, float size) {
            this.pen = pen;
            this.color = color;
            this.size = size;
        }

        void draw(Canvas canvas) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(size);
            if (color != null) color.config(this, paint);
            if (pen != null) pen.config(this, paint);
            canvas.drawPath(path, paint);
        }
    }

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private DoodleTouchDetector defaultTouchDetector;
    private IDoodlePen pen;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color;
    private float size;
    /**
     * The picture stays fitted and centred, since scale, left and top change only in
     * onSizeChanged, whereas the library lets the user pinch to zoom and drag the picture.
     */
    private float scale = 1f, left, top;
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        left = (w - bitmap.getWidth() * scale) / 2;
        top = (h - bitmap.getHeight() * scale) / 2;
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        drawPicture(canvas);
        if (pen != null) pen.drawHelpers(canvas, this);
        canvas.restore();
    }

    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Stroke stroke : strokes) stroke.draw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return defaultTouchDetector != null ? defaultTouchDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    void startStroke(float x, float y) {
        current = new Stroke(pen == null ? null : pen.copy(), color, size);
        current.path.moveTo((x - left) / scale, (y - top) / scale);
        strokes.add(current);
        invalidate();
    }

    void extendStroke(float x, float y) {
        if (current == null) return;
        current.path.lineTo((x - left) / scale, (y - top) / scale);
        invalidate();
    }

    void endStroke() {
        current = null;
    }

    /** Hands the picture with its strokes to the listener's onSaved. */
    public void save() {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawPicture(new Canvas(result));
        listener.onSaved(this, result, () -> { });
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public float getUnitSize() {
        return getResources().getDisplayMetrics().density / scale;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    public DoodleTouchDetector getDefaultTouchDetector() {
        return defaultTouchDetector;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        this.defaultTouchDetector = detector;
    }

    public IDoodlePen getPen() {
        return pen;
    }

    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    public DoodleShape getShape() {
        return shape;
    }

    /** Only the free line is known here, so every stroke follows the finger. */
    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    public DoodleColor getColor() {
        return color;
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }
}
