/*
 * Draws a movable crop rectangle over an image or video preview and lets touch gestures reshape
 * it. The rectangle is kept in view coordinates in four shared fields, bounded by the margins that
 * frame the shown content, and cornerLength serves as both the touch slop and half the minimum
 * size. initParams resets the rectangle to the full area inside the margins on the first measure
 * and on setMargin. setVideoWH must come before setRateMode, which sizes and centres a fixed-ratio
 * rectangle from those dimensions. getCutArr and getTransformPos report the result, either in view
 * pixels relative to the margin origin or scaled to a target pixel size.
 */
package com.ixlevel.moduleimageeditor.widget.cut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixlevel.moduleimageeditor.constants.CutType;
import com.ixlevel.moduleimageeditor.utils.EditImageBuildUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;

/**
 * In fixed-ratio modes only the bottom-right corner resizes, and that corner is drawn red.
 */
public class CutView extends View {

    /**
     * CUT_FREE turns on free edge dragging; any other mode locks the aspect ratio held in rate.
     */
    private CutType rateMode;
    /**
     * Width divided by height of the crop in fixed modes, for example 16/9 for CUT_16_9. It is 0
     * for CUT_FREE, where it is never used.
     */
    private float rate;
    private Paint paint;
    private Xfermode xfermode;
    private int dp3;
    private int dp1;

    public void setCutListener(CutListener cutListener) {
        this.cutListener = cutListener;
    }

    private CutListener cutListener;
    /**
     * Insets of the shown content inside this view; the rectangle is kept within them.
     */
    private float marginLeft;
    private float marginRight;
    private float marginTop;
    private float marginBottom;

    /**
     * Raw view coordinates, with the margins not subtracted, unlike getCutArr.
     */
    public float[] getMarginRectF() {
        return new float[]{rectLeft, rectTop, rectRight, rectBottom};
    }

    //是否进行横向移动
    boolean isLeft;
    boolean isRight;
    //是否进行纵向移动
    boolean isTop;
    boolean isBottom;

    /**
     * Set on ACTION_DOWN when the whole rectangle should be translated rather than resized.
     */
    boolean isMove;

    /**
     * Crop edges in view pixels; onDraw, the touch handling and every getter read these.
     */
    float rectLeft;
    float rectRight;
    float rectTop;
    float rectBottom;

    /**
     * Last pointer position. It is updated on each move, so dx and dy are per-event deltas, not
     * totals since the press.
     */
    float downX;
    float downY;

    /**
     * Used as view-pixel lengths by setRateMode and to compute the original ratio.
     */
    private int videoHeight = 0;

    private int videoWidth;

    /**
     * Receives the crop's current width and height in view pixels after each drag step.
     */
    public interface CutListener {
        void onDragMove(float x, float y);
    }

    public CutView(Context context) {
        super(context);
        init();
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Maps the crop into a width x height pixel space. The rectangle is shifted to the margin
     * origin, then scaled by the ratio of the target size to the shown rect. For example, a shown
     * width of 540 and a width of 1080 give rateX 2, so a left offset of 100 becomes 200.
     */
    public Rect getTransformPos(int width, int height) {
        Rect re = new Rect();
        int left = (int) (rectLeft - marginLeft);
        int top = (int) (rectTop - marginTop);
        int right = (int) (rectRight - marginLeft);
        int bottom = (int) (rectBottom - marginTop);
        Rect src = new Rect(left, top, right, bottom);
        float rateX = width / EditImageBuildUtils.INSTANCE.getShowRectF().width();
        float rateY = height / EditImageBuildUtils.INSTANCE.getShowRectF().height();
        LogUtils.d("当前显示的宽高：" + videoWidth + "  " + videoHeight + "   " + width + "  " + height);
        LogUtils.d("当前RECT：" + left + "  " + top + "   " + right + "  " + bottom, rectLeft + "  " + rectTop + "   " + rectRight + "  " + rectBottom);
        LogUtils.d("当前周围的margin" + marginLeft + "  " + marginTop + "  " + marginRight + "  " + marginBottom);
        LogUtils.d("当前的比例为：" + rateX + "   " + rateY);
        LogUtils.d("当前裁剪的宽高" + src.width() + "  " + src.height());
        re.left = (int) (src.left * rateX);
        re.top = (int) (src.top * rateY);
        re.right = (int) (src.right * rateX);
        re.bottom = (int) (src.bottom * rateY);
        // Truncation and rounding can push edges slightly outside the target, so they are clamped
        // to 0..width and 0..height.
        re.left = Math.max(0, re.left);
        re.top = Math.max(0, re.top);
        re.right = Math.min(width, re.right);
        re.bottom = Math.min(height, re.bottom);
        return re;
    }

    private void init() {
        this.rateMode = CutType.CUT_ORIGIN;
        this.rate = 1;
        // SRC_OUT keeps the dim colour only where nothing was drawn yet, which cuts the crop area
        // out of the mask in onDraw.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        setBackgroundColor(Color.TRANSPARENT);
        marginLeft = 0;
        marginRight = 0;
        marginTop = 0;
        marginBottom = 0;
        dp3 = ConvertUtils.dp2px(4);
        dp1 = ConvertUtils.dp2px(2);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    private int measuredWidth;
    private int measuredHeight;
    /**
     * Set to a tenth of the measured width. It is the hit distance for grabbing an edge, the
     * length of the corner marks, and half the smallest allowed crop side.
     */
    private int cornerLength;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The edge flags are cleared only on UP or CANCEL, so each gesture starts from the state
        // the previous one left.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Left is tested before right, and top before bottom, so when the rectangle is
                // narrower than the slop the left or top edge wins.
                if (Math.abs(rectLeft - downX) < cornerLength) {
                    isLeft = true;
                } else if (Math.abs(rectRight - downX) < cornerLength) {
                    isRight = true;
                }

                if (Math.abs(rectTop - downY) < cornerLength) {
                    isTop = true;
                } else if (Math.abs(rectBottom - downY) < cornerLength) {
                    isBottom = true;
                }

                // A press not near any edge drags the whole rectangle.
                if (!(isLeft || isTop || isRight || isBottom)) {
                    isMove = true;
                }

                // In fixed-ratio mode anything other than the bottom-right corner (both isRight
                // and isBottom) falls back to moving, so the ratio cannot be broken by a single
                // edge.
                if (!isCustomRate()) {
                    if (!isRight || !isBottom) {
                        isMove = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float dx = moveX - downX;
                float dy = moveY - downY;
                // Each axis is undone on its own, so the rectangle can still slide along one
                // border while blocked at the other.
                if (isMove) {
                    rectLeft += dx;
                    rectRight += dx;
                    rectTop += dy;
                    rectBottom += dy;
                    if (rectLeft < marginLeft || rectRight > measuredWidth - marginRight) {
                        rectLeft -= dx;
                        rectRight -= dx;
                    }
                    if (rectTop < marginTop || rectBottom > measuredHeight - marginBottom) {
                        rectTop -= dy;
                        rectBottom -= dy;
                    }
                } else {
                    // Free mode: each grabbed edge is clamped first to the margin bound and then
                    // to a minimum size of two cornerLength from the opposite edge.
                    if (isCustomRate()) {
                        if (isLeft) {
                            rectLeft += dx;
                            if (rectLeft < marginLeft) {
                                rectLeft = marginLeft;
                            }
                            if (rectLeft > rectRight - cornerLength * 2) {
                                rectLeft = rectRight - cornerLength * 2;
                            }
                        } else if (isRight) {
                            rectRight += dx;
                            if (rectRight > measuredWidth - marginRight) {
                                rectRight = measuredWidth - marginRight;
                            }
                            if (rectRight < rectLeft + cornerLength * 2) {
                                rectRight = rectLeft + cornerLength * 2;
                            }
                        }

                        if (isTop) {
                            rectTop += dy;
                            if (rectTop < marginTop) {
                                rectTop = marginTop;
                            }
                            if (rectTop > rectBottom - cornerLength * 2) {
                                rectTop = rectBottom - cornerLength * 2;
                            }
                        } else if (isBottom) {
                            rectBottom += dy;
                            if (rectBottom > measuredHeight - marginBottom) {
                                rectBottom = measuredHeight - marginBottom;
                            }
                            if (rectBottom < rectTop + cornerLength * 2) {
                                rectBottom = rectTop + cornerLength * 2;
                            }
                        }
                    } else {
                        // Fixed ratio: the larger delta drives the change and the other side
                        // follows through rate. With rate 16/9, dx 16 adds 9 to the bottom, and dy
                        // 9 adds 16 to the right.
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            rectRight = rectRight + dx;
                            rectBottom = rectBottom + (dx) / rate;
                            // If the step would break any bound or the minimum size, the whole
                            // step is undone rather than clamped, which keeps the ratio exact.
                            if (rectRight > measuredWidth - marginRight
                                    || rectRight < (rectLeft + (cornerLength * 2))
                                    || rectBottom > measuredHeight - marginBottom
                                    || rectBottom < (rectTop + (cornerLength * 2))) {
                                rectRight = rectRight - dx;
                                rectBottom = rectBottom - (dx / rate);
                            }
                        } else {
                            rectBottom = rectBottom + dy;
                            rectRight = rectRight + (dy) * rate;
                            if (rectRight > measuredWidth - marginRight
                                    || rectRight < (rectLeft + (cornerLength * 2))
                                    || rectBottom > measuredHeight - marginBottom
                                    || rectBottom < (rectTop + (cornerLength * 2))) {
                                rectBottom = rectBottom - dy;
                                rectRight = rectRight - (dy * rate);
                            }
                        }
                    }
                }
                invalidate();
                downX = moveX;
                downY = moveY;
                // Each getCutArr call builds a fresh array; the values are the crop width and
                // height.
                if (cutListener != null) {
                    cutListener.onDragMove(getCutArr()[2] - getCutArr()[0], getCutArr()[3] - getCutArr()[1]);
                }
                break;
            // ACTION_CANCEL shares the reset, so an interrupted gesture leaves no edge selected.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isLeft = false;
                isRight = false;
                isTop = false;
                isBottom = false;
                isMove = false;
        }
        // Always consumes the event so this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only until a nonzero width is seen, so later re-measures keep the crop the user has
        // set.
        if (measuredWidth == 0) {
            initParams();
        }
    }

    /**
     * Resets the crop to the whole area inside the new margins, dropping any earlier crop or ratio
     * sizing.
     */
    public void setMargin(float l, float t, float r, float b) {
        this.marginLeft = l;
        this.marginTop = t;
        this.marginRight = r;
        this.marginBottom = b;
        initParams();
        invalidate();
    }

    /**
     * Needs a measured size. Before the first layout, the widths read here are 0.
     */
    private void initParams() {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        cornerLength = measuredWidth / 10;
        rectLeft = marginLeft;
        rectRight = measuredWidth - marginRight;
        rectTop = marginTop;
        rectBottom = measuredHeight - marginBottom;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen layer limits the SRC_OUT mask to what this method draws, not to the
        // content under the view.
        int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);
        paint.setStrokeWidth(dp1);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
        drawLine(canvas, rectLeft, rectTop, rectRight, rectBottom);
        // Where the white rectangle was drawn the mask leaves a transparent hole; elsewhere it
        // paints #cc000000. The grid from the first pass is cut out as well, so the second pass
        // draws it again.
        paint.setXfermode(xfermode);
        paint.setColor(Color.parseColor("#cc000000"));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setXfermode(null);
        paint.setStrokeWidth(dp1);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
        drawLine(canvas, rectLeft, rectTop, rectRight, rectBottom);
        canvas.restoreToCount(sc);
    }

    /**
     * Edges relative to the top-left of the margin area, in the order left, top, right, bottom.
     */
    public float[] getCutArr() {
        return new float[]{rectLeft - marginLeft, rectTop - marginTop, rectRight - marginLeft, rectBottom - marginTop};
    }

    /**
     * Draws two vertical and two horizontal lines at thirds of the rectangle with a 1-pixel
     * stroke, then the thick corner marks.
     */
    private void drawLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        paint.setStrokeWidth(1);
        canvas.drawLine(startX + ((endX - startX) / 3.0f), startY, startX + ((endX - startX) / 3.0f), endY, paint);
        canvas.drawLine(startX + ((endX - startX) / 3.0f) * 2, startY, startX + ((endX - startX) / 3.0f) * 2, endY, paint);
        canvas.drawLine(startX, startY + ((endY - startY) / 3.0f), endX, startY + ((endY - startY) / 3.0f), paint);
        canvas.drawLine(startX, startY + ((endY - startY) / 3.0f) * 2, endX, startY + ((endY - startY) / 3.0f) * 2, paint);
        paint.setStrokeWidth(dp3);
        //drawLeftTop
        canvas.drawLine(startX - dp3 / 2, startY, startX + cornerLength, startY, paint);
        canvas.drawLine(startX, startY, startX, startY + cornerLength, paint);
        //drawRight Top
        canvas.drawLine(endX + dp3 / 2, startY, endX - cornerLength, startY, paint);
        canvas.drawLine(endX, startY, endX, startY + cornerLength, paint);
        //drawLeftBottom
        canvas.drawLine(startX, endY, startX, endY - cornerLength, paint);
        canvas.drawLine(startX - dp3 / 2, endY, startX + cornerLength, endY, paint);
        //drawRightBottom 自由缩放时为白色 其他为红色
        if (!isCustomRate()) {
            paint.setColor(Color.RED);
        }
        canvas.drawLine(endX + dp3 / 2, endY, endX - cornerLength, endY, paint);
        canvas.drawLine(endX, endY, endX, endY - cornerLength, paint);
        paint.setColor(Color.WHITE);
    }

    /**
     * Width of the area inside the left and right margins, truncated to int.
     */
    public int getRectWidth() {
        return (int) (measuredWidth - marginLeft - marginRight);
    }

    public int getRectHeight() {
        return (int) (measuredHeight - marginTop - marginBottom);
    }

    public void setVideoWH(int videoWidth, int videoHeight) {
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }

    /**
     * Sets rate from the mode. In a fixed mode it also rebuilds the rectangle as the largest box
     * of that ratio that fits the video size, centred in the margin area. CUT_FREE leaves the
     * current rectangle as it is.
     */
    public void setRateMode(CutType mode) {
        this.rateMode = mode;
        // Derived from setVideoWH, so those values must be set first.
        float videoRate = videoWidth / (float) videoHeight;
        switch (rateMode) {
            case CUT_1_3:
                rate = 1 / 3f;
                break;
            case CUT_1_2:
                rate = 1 / 2f;
                break;
            case CUT_2_3:
                rate = 2 / 3f;
                break;
            case CUT_9_16:
                rate = 9 / 16f;
                break;
            case CUT_16_9:
                rate = 16 / 9f;
                break;
            case CUT_1_1:
                rate = 1f;
                break;
            case CUT_ORIGIN:
                rate = videoRate;
                break;
            case CUT_FREE:
            default:
                rate = 0;
                break;
        }
        if (!isCustomRate()) {
            // Landscape video: for a wide ratio that the video exceeds, or for any ratio of 1 or
            // less, the height is fixed at videoHeight. For example, with a 1080-wide view, no
            // margins, a 1080x608 video and CUT_1_1, the crop is 608x608 from left 236 to 844.
            if (videoWidth >= videoHeight) {
                if (rate > 1) {
                    if (videoRate > rate) {
                        // The offset centres the box: half the free span minus half the box, added
                        // to the start margin.
                        rectTop = marginTop + ((measuredHeight - marginBottom - marginTop) / 2.0f - videoHeight / 2.0f);
                        rectBottom = rectTop + videoHeight;
                        rectLeft = marginLeft + ((measuredWidth - marginLeft - marginRight) / 2.0f - (videoHeight * rate / 2.0f));
                        rectRight = rectLeft + (videoHeight * rate);
                    } else {
                        rectLeft = marginLeft + ((measuredWidth - marginLeft - marginRight) / 2.0f - videoWidth / 2.0f);
                        rectRight = rectLeft + videoWidth;
                        rectTop = marginTop + ((measuredHeight - marginBottom - marginTop) / 2.0f - (videoWidth / rate / 2.0f));
                        rectBottom = rectTop + (videoWidth / rate);
                    }
                } else {
                    rectTop = marginTop + ((measuredHeight - marginBottom - marginTop) / 2.0f - videoHeight / 2.0f);
                    rectBottom = rectTop + videoHeight;
                    rectLeft = marginLeft + ((measuredWidth - marginLeft - marginRight) / 2.0f - (videoHeight * rate / 2.0f));
                    rectRight = rectLeft + (videoHeight * rate);
                }
            } else {
                // Portrait video mirrors the landscape case. A narrow ratio at or above the
                // video's ratio fixes the width at videoWidth, otherwise the height is fixed. A
                // ratio of 1 or more always fixes the width.
                if (rate < 1) {
                    if (videoRate <= rate) {
                        rectLeft = marginLeft + ((measuredWidth - marginLeft - marginRight) / 2.0f - videoWidth / 2.0f);
                        rectRight = rectLeft + videoWidth;
                        rectTop = marginTop + ((measuredHeight - marginBottom - marginTop) / 2.0f - (videoWidth / rate / 2.0f));
                        rectBottom = rectTop + (videoWidth / rate);
                    } else {
                        rectTop = marginTop + ((measuredHeight - marginBottom - marginTop) / 2.0f - videoHeight / 2.0f);
                        rectBottom = rectTop + videoHeight;
                        rectLeft = marginLeft + ((measuredWidth - marginLeft - marginRight) / 2.0f - (videoHeight * rate / 2.0f));
                        rectRight = rectLeft + (videoHeight * rate);
                    }
                } else {
                    rectLeft = marginLeft + ((measuredWidth - marginLeft - marginRight) / 2.0f - videoWidth / 2.0f);
                    rectRight = rectLeft + videoWidth;
                    rectTop = marginTop + ((measuredHeight - marginBottom - marginTop) / 2.0f - (videoWidth / rate / 2.0f));
                    rectBottom = rectTop + (videoWidth / rate);
                }
            }
        }
        invalidate();
    }

    /**
     * True only for CUT_FREE; rate is 0 in that mode.
     */
    private boolean isCustomRate() {
        return rateMode == CutType.CUT_FREE;
    }
}
