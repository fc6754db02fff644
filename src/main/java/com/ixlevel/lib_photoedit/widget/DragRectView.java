/*
 * Draws a frame with buttons around one chosen layer and turns touches into moves,
 * scale-and-rotate drags and button clicks on it. On touch down startGesture snapshots the layer;
 * each move then edits currentLayer in place, and on up the listener gets that snapshot with the
 * changed layer, or a button fires when down and up hit the same one. A touch outside the frame
 * selects another layer through the PvsEditView's timeline or closes the edit state. The view only
 * invalidates itself after a change.
 */
package com.ixlevel.lib_photoedit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixlevel.lib_photoedit.R;
import com.ixlevel.lib_photoedit.entity.PvsLayer;
import com.ixlevel.lib_photoedit.interfaces.CanvasSizeChangeListener;
import com.ixlevel.lib_photoedit.utils.CheckUtils;

/**
 * The selection frame over a PvsEditView: it outlines the chosen layer with its buttons (top left
 * delete, top right copy, bottom right scale and rotate, bottom left replace / edit text / edit,
 * for pictures crop at the bottom middle), moves the layer under a finger and reports every step.
 * Edit types: 3 shape, 4 picture, 5 text.
 */
public class DragRectView extends View implements CanvasSizeChangeListener {

    /**
     * Picture replace and crop and the text edit button go here; a shape's edit button goes to
     * OnDragGestureListener.onClickEdit instead.
     */
    public interface CutSameActionCallback {
        void onClickReplaceImage(PvsLayer pvsLayer);

        void onClickCropImage(PvsLayer pvsLayer);

        void onClickEditText(PvsLayer pvsLayer);
    }

    /**
     * Every RectF passed is a fresh copy. The End calls receive oldLayer, the copy made when the
     * gesture began, which keeps the layer's objectId, together with the live, already changed
     * layer.
     */
    public interface OnDragGestureListener {
        void onScaleAndRotate(PvsLayer pvsLayer, RectF realRect, float mScale, float rotateAngle);

        void onTranslation(PvsLayer pvsLayer, RectF realRect);

        void onScaleAndRotateEnd(PvsLayer pvsOldLayer, PvsLayer pvsLayer, RectF realRect, float mScale, float rotateAngle);

        void onTranslationEnd(PvsLayer pvsOldLayer, PvsLayer pvsLayer, RectF realRect);

        void onClickDelete(PvsLayer pvsLayer);

        void onClickCopy(PvsLayer pvsLayer);

        void onClickEdit(PvsLayer pvsLayer);

        void onClickCloseEditStatus();

        void onSwitchLayer(PvsLayer pvsLayer);
    }

    private static final int BTN_NONE = 0, BTN_DELETE = 1, BTN_COPY = 2, BTN_SCALE = 3, BTN_EDIT = 4, BTN_CROP = 5;
    private static final int DRAG_NONE = 0, DRAG_MOVE = 1, DRAG_SCALE = 2;

    /**
     * Used only to hit-test other layers on touch down; while it is null, a touch outside the
     * frame just closes it.
     */
    private PvsEditView pvsEditView;
    private int mode;
    private int borderColor = Color.WHITE;
    private OnDragGestureListener onDragGestureListener;
    private CutSameActionCallback onCutSameActionCallback;

    private PvsLayer currentLayer;
    private int editType;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final android.util.SparseArray<Bitmap> icons = new android.util.SparseArray<>();
    private final Paint btnPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final float btnRadius;
    private final float touchSlop;

    private int pressedButton = BTN_NONE;
    private int dragMode = DRAG_NONE;
    /**
     * Set once a gesture really moves, scales or turns the layer; the End callbacks fire only when
     * it is true.
     */
    private boolean changed;
    private PvsLayer oldLayer;
    private float lastX, lastY, downX, downY;
    /**
     * Snapshots taken by startGesture; scaleAndRotate rebuilds every step from them, so steps do
     * not pile up rounding.
     */
    private RectF startPos;
    private Matrix startMatrix;
    private float startScale, startRotation;

    public DragRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 3 the icons are 72 px across, their hit radius is 54 px and the drag slop 12
        // px.
        float density = getResources().getDisplayMetrics().density;
        btnRadius = 12 * density;
        touchSlop = 4 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public PvsEditView getPvsEditView() {
        return pvsEditView;
    }

    public void setPvsEditView(PvsEditView pvsEditView) {
        this.pvsEditView = pvsEditView;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public OnDragGestureListener getOnDragGestureListener() {
        return onDragGestureListener;
    }

    public void setOnDragGestureListener(OnDragGestureListener onDragGestureListener) {
        this.onDragGestureListener = onDragGestureListener;
    }

    public CutSameActionCallback getOnCutSameActionCallback() {
        return onCutSameActionCallback;
    }

    public void setOnCutSameActionCallback(CutSameActionCallback onCutSameActionCallback) {
        this.onCutSameActionCallback = onCutSameActionCallback;
    }

    /** Shows the frame on the layer with the buttons of the edit type (3 shape, 4 picture, 5 text). */
    public void setEditTypeAndShow(int type, PvsLayer pvsLayer) {
        // Leaves gesture state alone, so onTouchEvent can switch layers this way in the middle of
        // a touch down before starting the drag.
        editType = type;
        currentLayer = pvsLayer;
        invalidate();
    }

    public void dismiss() {
        currentLayer = null;
        invalidate();
    }

    /** Hides the frame and drops any gesture under way. */
    public void clearAllStatus() {
        dismiss();
        editType = 0;
        pressedButton = BTN_NONE;
        dragMode = DRAG_NONE;
        oldLayer = null;
    }

    @Override
    public void onCanvasSizeChange(int canvasWidth, int canvasHeight) {
        invalidate();
    }

    /** The button's centre on the view: a corner (or the bottom middle) of the turned frame. */
    private PointF buttonCenter(int button) {
        // The corners of the unturned box are turned about its centre by the layer rotation.
        // Example: box 0,0 to 100,50 at 90 degrees turns the delete corner 0,0 about 50,25 to
        // 75,-25.
        RectF pos = currentLayer.getPos();
        float x, y;
        switch (button) {
            case BTN_DELETE: x = pos.left; y = pos.top; break;
            case BTN_COPY: x = pos.right; y = pos.top; break;
            case BTN_SCALE: x = pos.right; y = pos.bottom; break;
            case BTN_EDIT: x = pos.left; y = pos.bottom; break;
            default: x = pos.centerX(); y = pos.bottom; break;
        }
        float[] pts = {x, y};
        Matrix m = new Matrix();
        m.setRotate(currentLayer.getRotation(), pos.centerX(), pos.centerY());
        m.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }

    /**
     * Only pictures (edit type 4) get the crop button.
     */
    private int[] buttons() {
        return editType == 4 ? new int[]{BTN_DELETE, BTN_COPY, BTN_SCALE, BTN_EDIT, BTN_CROP}
                : new int[]{BTN_DELETE, BTN_COPY, BTN_SCALE, BTN_EDIT};
    }

    private int buttonAt(float x, float y) {
        // The first button in this order wins where circles overlap, so on a very small layer
        // delete is picked over copy.
        for (int b : buttons()) {
            PointF c = buttonCenter(b);
            // The hit circle is 1.5 times the drawn radius: 36 px against 24 px at density 2.
            if (Math.hypot(x - c.x, y - c.y) <= btnRadius * 1.5f) return b;
        }
        return BTN_NONE;
    }

    private int buttonIcon(int button) {
        switch (button) {
            case BTN_DELETE: return R.mipmap.lib_image_btn_guanbi;
            case BTN_COPY: return R.mipmap.lib_image_btn_fuzhi;
            case BTN_SCALE: return R.mipmap.lib_image_btn_kongzhi;
            case BTN_CROP: return R.mipmap.icon_cutting_01;
            default:
                return editType == 4 ? R.mipmap.icon_replace_01
                        : editType == 5 ? R.mipmap.icon_edit_01 : R.mipmap.lib_image_btn_bianji;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down means the rest of this touch is not sent to this view.
                if (currentLayer == null) return false;
                downX = lastX = x;
                downY = lastY = y;
                changed = false;
                // Buttons are tested before the layer's body, so a button circle lying over the
                // frame takes the touch.
                pressedButton = buttonAt(x, y);
                if (pressedButton == BTN_SCALE) {
                    startGesture(DRAG_SCALE);
                    return true;
                }
                // Other buttons start no drag; they fire on up only if the finger is still over
                // the same button.
                if (pressedButton != BTN_NONE) return true;
                if (CheckUtils.isInLayer(x, y, currentLayer)) {
                    startGesture(DRAG_MOVE);
                    return true;
                }
                // Outside the current frame, the layers are hit-tested from the top down, skipping
                // locked pictures; a hit becomes the current layer and is dragged in this same
                // touch.
                PvsLayer hit = pvsEditView == null ? null
                        : CheckUtils.checkIsTouchLayer(x, y, pvsEditView.getPvsTimeLine().getLayerList());
                if (hit != null) {
                    // Layer type 2 (text) maps to edit type 5, 1 (picture) to 4, any other to 3.
                    setEditTypeAndShow(hit.type() == 2 ? 5 : hit.type() == 1 ? 4 : 3, hit);
                    if (onDragGestureListener != null) onDragGestureListener.onSwitchLayer(hit);
                    startGesture(DRAG_MOVE);
                    return true;
                }
                // An empty spot closes the edit state and declines the touch.
                clearAllStatus();
                if (onDragGestureListener != null) onDragGestureListener.onClickCloseEditStatus();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (currentLayer == null) return false;
                if (dragMode == DRAG_MOVE) {
                    float dx = x - lastX, dy = y - lastY;
                    // The slop is measured from the down point, and lastX stays there until it is
                    // passed, so no distance is lost: at density 2 a finger 5 px out waits, and at
                    // 10 px the layer jumps the full 10 px.
                    if (!changed && Math.hypot(x - downX, y - downY) < touchSlop) return true;
                    changed = true;
                    RectF rect = new RectF(currentLayer.getPos());
                    rect.offset(dx, dy);
                    // Box and matrix move by the same amount, so frame and content stay together.
                    currentLayer.getMatrix().postTranslate(dx, dy);
                    currentLayer.setPos(rect);
                    if (onDragGestureListener != null) onDragGestureListener.onTranslation(currentLayer, new RectF(rect));
                } else if (dragMode == DRAG_SCALE) {
                    scaleAndRotate(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentLayer == null) return false;
                PvsLayer layer = currentLayer;
                // A tap without real change reports nothing here; the layer is as it was.
                if (dragMode == DRAG_MOVE && changed && onDragGestureListener != null) {
                    onDragGestureListener.onTranslationEnd(oldLayer, layer, new RectF(layer.getPos()));
                } else if (dragMode == DRAG_SCALE && changed && onDragGestureListener != null) {
                    onDragGestureListener.onScaleAndRotateEnd(oldLayer, layer, new RectF(layer.getPos()),
                            layer.getScaleX(), layer.getRotation());
                } else if (pressedButton != BTN_NONE && buttonAt(x, y) == pressedButton) {
                    clickButton(pressedButton, layer);
                }
                dragMode = DRAG_NONE;
                pressedButton = BTN_NONE;
                oldLayer = null;
                return true;
            // Cancel keeps the changes made so far, sends no End call and leaves oldLayer until
            // the next gesture starts.
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                pressedButton = BTN_NONE;
                return true;
            default:
                // Other actions, such as a second finger, are consumed only during a drag; only
                // pointer index 0's position is ever used.
                return dragMode != DRAG_NONE;
        }
    }

    /**
     * oldLayer is a copy keeping the objectId, and box and matrix are copied too, so the in-place
     * edits that follow cannot change these snapshots.
     */
    private void startGesture(int drag) {
        dragMode = drag;
        oldLayer = currentLayer.copy();
        startPos = new RectF(currentLayer.getPos());
        startMatrix = new Matrix(currentLayer.getMatrix());
        startScale = currentLayer.getScaleX();
        startRotation = currentLayer.getRotation();
    }

    /** Scales by how far the finger is from the centre now against at the start, and turns by the
     * angle it went round the centre. */
    private void scaleAndRotate(float x, float y) {
        // The centre is fixed at the gesture start, so scaling and turning both happen about where
        // the box was on down.
        float cx = startPos.centerX(), cy = startPos.centerY();
        double d0 = Math.hypot(downX - cx, downY - cy);
        double d1 = Math.hypot(x - cx, y - cy);
        // Within 1 px of the centre the ratio would divide by almost nothing and the angle is
        // ill-defined, so that step is skipped and the layer stays as on the last step.
        if (d0 < 1 || d1 < 1) return;
        changed = true;
        float factor = (float) (d1 / d0);
        // Example: down 100 px right of the centre and now 200 px below it give factor 2 and delta
        // 90, so the layer doubles and turns a quarter clockwise on screen. The sum below is not
        // wrapped, so rotation can leave 0 to 360.
        float delta = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(downY - cy, downX - cx));
        Matrix m = new Matrix(startMatrix);
        m.postRotate(delta, cx, cy);
        m.postScale(factor, factor, cx, cy);
        RectF rect = new RectF(startPos);
        float hw = rect.width() * factor / 2, hh = rect.height() * factor / 2;
        // The box grows about the same centre but stays unturned; the turn lives only in rotation.
        rect.set(cx - hw, cy - hh, cx + hw, cy + hh);
        currentLayer.setMatrix(m);
        currentLayer.setPos(rect);
        float scale = startScale * factor;
        float rotation = startRotation + delta;
        currentLayer.setScaleX(scale);
        // scaleY is set to the new scaleX, so any difference between the two is lost.
        currentLayer.setScaleY(scale);
        currentLayer.setRotation(rotation);
        if (onDragGestureListener != null) onDragGestureListener.onScaleAndRotate(currentLayer, new RectF(rect), scale, rotation);
    }

    /**
     * Delete and copy go to the gesture listener, crop and the picture and text edit buttons to
     * the cut-same callback; a missing listener drops the click.
     */
    private void clickButton(int button, PvsLayer layer) {
        switch (button) {
            case BTN_DELETE:
                if (onDragGestureListener != null) onDragGestureListener.onClickDelete(layer);
                break;
            case BTN_COPY:
                if (onDragGestureListener != null) onDragGestureListener.onClickCopy(layer);
                break;
            case BTN_CROP:
                if (onCutSameActionCallback != null) onCutSameActionCallback.onClickCropImage(layer);
                break;
            case BTN_EDIT:
                if (editType == 4) {
                    if (onCutSameActionCallback != null) onCutSameActionCallback.onClickReplaceImage(layer);
                } else if (editType == 5) {
                    if (onCutSameActionCallback != null) onCutSameActionCallback.onClickEditText(layer);
                } else if (onDragGestureListener != null) {
                    onDragGestureListener.onClickEdit(layer);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is drawn on a turned canvas while buttonCenter places the icons, so the icons
        // themselves stay upright.
        if (currentLayer == null) return;
        RectF pos = currentLayer.getPos();
        framePaint.setColor(borderColor);
        canvas.save();
        canvas.rotate(currentLayer.getRotation(), pos.centerX(), pos.centerY());
        canvas.drawRect(pos, framePaint);
        canvas.restore();
        for (int b : buttons()) {
            PointF c = buttonCenter(b);
            int res = buttonIcon(b);
            Bitmap icon = icons.get(res);
            if (icon == null) {
                icon = BitmapFactory.decodeResource(getResources(), res);
                icons.put(res, icon);
            }
            if (icon != null) {
                canvas.drawBitmap(icon, null, new RectF(c.x - btnRadius, c.y - btnRadius, c.x + btnRadius, c.y + btnRadius), btnPaint);
            }
        }
    }
}
