/*
 * Lets the user paint freehand strokes, or erase them, over a background bitmap, with undo and
 * redo. Touches draw into an off-screen stroke bitmap through paintCanvas, and onDraw shows the
 * background with that layer on top. Each finished stroke is stored as a DrawPathEntry with its
 * color, width and eraser flag. Undo and redo move entries between drawPathList and redoPathList,
 * then repaint the layer from scratch by replaying the remaining entries. setBackground must be
 * called first, since it creates the layer: until then touches are ignored, and the drawing
 * methods rely on the bitmaps it sets.
 */
package com.ixlevel.moduleimageeditor.widget.tuya;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class ScrawlBoardView  extends View {
    Context context;
    //标记是否为擦除
    boolean isEraser;
    // 橡皮擦、画笔、画布的画笔
    Paint eraserPaint, paint;
    // 保存线条
    Path path;

    // 定义手指开始位置的坐标
    float startX;
    /**
     * startX/startY hold the previous touch point, which each move joins to the new point in
     * endX/endY; the new point then becomes the next start.
     */
    float startY;
    float endX;
    float endY;
    /**
     * bitmap is the transparent stroke layer drawn over backgroudBitmap; erasing clears pixels
     * only in this layer, so the background shows through instead of being removed.
     */
    Bitmap bitmap, backgroudBitmap;
    // 记录添加到位图上的涂鸦
    Canvas paintCanvas;
    //画笔粗细
    private int penSize = ConvertUtils.dp2px(5);
    //橡皮擦大小
    private int eraserSize = ConvertUtils.dp2px(5);
    /**
     * Finished strokes in drawing order; replaying them in this order rebuilds the layer, so later
     * strokes and erasures cover earlier ones.
     */
    private List<DrawPathEntry> drawPathList = new ArrayList<>();
    /**
     * Undone strokes with the most recent at the front: undo pushes and redo removes the first.
     * Example: after strokes A, B, C and two undos, B is at the front, so redo brings back B
     * before C.
     */
    private Deque<DrawPathEntry> redoPathList = new ArrayDeque<>();
    private OperationListener operationListener;

    public ScrawlBoardView(Context context) {
        super(context);
    }

    public ScrawlBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the pen and eraser paints, which every touch, setter and
        // replay uses.
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); // 抗锯齿
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.WHITE);// 设置未选择之前的默认颜色
        paint.setStrokeWidth(penSize); //设置默认画笔大小

        eraserPaint = new Paint();
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeWidth(eraserSize); //设置默认橡皮擦大小
        eraserPaint.setColor(Color.TRANSPARENT);
        // CLEAR ignores the paint color and makes stroked pixels fully transparent, which is what
        // makes this paint erase.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        eraserPaint.setXfermode(porterDuffXfermode);

        this.context = context;

    }

    public ScrawlBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 用于绘制潦涂
        if (backgroudBitmap != null && !backgroudBitmap.isRecycled()) {
            // Both layers are drawn at the view's top-left with no scaling, so a touch at (x, y)
            // lands on bitmap pixel (x, y).
            canvas.drawBitmap(backgroudBitmap, 0, 0, null);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);    //之前绘制的内容,如果没有这一步，只绘制当前的最新路径
        }
    }

    /**
     * 设置背景图片
     *
     * @param bitmap
     */
    public void setBackground(Bitmap bitmap) {
        this.backgroudBitmap = bitmap;
        // The stroke layer takes the background's size; any earlier layer and its strokes are
        // dropped, while drawPathList is left as it is.
        this.bitmap = Bitmap.createBitmap(bitmap.getWidth(), backgroudBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(this.bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no layer from setBackground there is nothing to draw on, so the event gets the
        // default handling.
        if (paintCanvas == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            // A new Path on each press keeps every stroke a separate undo entry.
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的坐标
                startX = event.getX();
                startY = event.getY();
                // 初始化Path
                path = new Path();
                //每次按下都重新建立点  下面这种方法可以保证多笔之间没有线条连接
                path.moveTo(startX, startY);
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取移动后的坐标
                endX = event.getX();
                // Each move extends the path from the last point to this one and draws the whole
                // path so far onto the layer, so the layer already shows the stroke when the
                // finger lifts.
                endY = event.getY();
                //使用贝塞尔曲线链接当前点，解决线条不平滑问题
                path.quadTo(startX, startY, endX, endY);
                // 将线条添加到cacnvas上
                paintCanvas.drawPath(path, isEraser ? eraserPaint : paint);
                // 更新位置，以使两个点链接成线并且形成真正的笔迹，而不是无数个点
                startX = endX;
                startY = endY;
                //调用postInvalidate会触发onDraw方法
                postInvalidate(); // 更新在屏幕上的实时绘
                break;
            case MotionEvent.ACTION_UP:
                // The stroke is recorded with the current mode's color and width. The eraser's
                // stored color is transparent and plays no part on replay, since replay picks
                // eraserPaint by the flag. A tap with no move still adds an entry.
                drawPathList.add(new DrawPathEntry(path, isEraser ? eraserPaint.getColor() : paint.getColor(), isEraser,isEraser? eraserSize:penSize));
                redoPathList.clear(); //进行其他操作后第一操作是新增，则Redo全部清空
                if (operationListener != null) {
                    operationListener.onAction();
                }
                break;
        }
        return true; //返回true,继续处理其他手势(从ACTION_DOWN开始)，而不会调用所在View的onTouchEvent()
    }

    /**
     * Any value other than Paint_Eraser selects the pen.
     */
    public void setPaintType(@AnnotationConfig.PaintType int paintType) {
        switch (paintType) {
            case AnnotationConfig.PaintType.Paint_Eraser://橡皮擦
                this.isEraser = true;
                break;
            case AnnotationConfig.PaintType.Paint_Line://线条
            default:
                this.isEraser = false;
                break;
        }
    }

    public void setColor(@ColorInt int color) {
        // Affects strokes drawn from now on; recorded entries keep their own color.
        paint.setColor(color);
    }

    public void setEraserWidth(int eraserWidth) {
        this.eraserSize = eraserWidth;
        // Also the width the replay loops put back on the eraser after redrawing.
        eraserPaint.setStrokeWidth(eraserSize);
    }

    public void setLineWidth(int lineWidth) {
        this.penSize = lineWidth;
        paint.setStrokeWidth(penSize);
    }

    //撤回上一次的操作
    public void undoPath() {
        // Nothing to undo: return before touching the canvas, leaving the redo stack unchanged.
        if (drawPathList != null && drawPathList.size() <= 0) {
            return;
        }
        DrawPathEntry removePath = drawPathList.remove(drawPathList.size() - 1);
        redoPathList.push(removePath);
        // The layer is wiped and every remaining entry redrawn, because the removed stroke's
        // pixels cannot be lifted off the layer on their own.
        paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int penColor = paint.getColor();
        for (DrawPathEntry entry : drawPathList) {
            // Replay changes the shared pen's width and color, so the user's values are put back
            // after the loop.
            paint.setStrokeWidth(entry.getPaintSize());
            paint.setColor(entry.getPaintColor());
            // Only the eraser's width varies per entry; its color does not matter under CLEAR.
            eraserPaint.setStrokeWidth(entry.getPaintSize());
            paintCanvas.drawPath(entry.getPath(), entry.isEraser() ? eraserPaint : paint);
        }
        paint.setStrokeWidth(penSize);
        paint.setColor(penColor);
        eraserPaint.setStrokeWidth(eraserSize);
        postInvalidate();
        if (operationListener != null) {
            operationListener.onAction();
        }
    }

    //重做上一次操作
    public void redoPath() {
        try {
            if (redoPathList != null && redoPathList.size() > 0) {
                // removeFirst pairs with push in undoPath, so this takes the most recently undone
                // stroke.
                DrawPathEntry entry = redoPathList.removeFirst();
                if (entry != null) {
                    drawPathList.add(entry);
                    paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    int penColor = paint.getColor();
                    for (DrawPathEntry drawPathEntry : drawPathList) {
                        paint.setStrokeWidth(drawPathEntry.getPaintSize());
                        paint.setColor(drawPathEntry.getPaintColor());
                        eraserPaint.setStrokeWidth(drawPathEntry.getPaintSize());
                        paintCanvas.drawPath(drawPathEntry.getPath(), drawPathEntry.isEraser() ? eraserPaint : paint);
                    }
                    paint.setStrokeWidth(penSize);
                    paint.setColor(penColor);
                    eraserPaint.setStrokeWidth(eraserSize);
                    postInvalidate();
                }
            }
            // The listener is told even when the redo stack was empty.
            if (operationListener != null) {
                operationListener.onAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasUndo() {
        // True while at least one stroke can be undone, for example to enable an undo control.
        return drawPathList.size() > 0;
    }

    public boolean hasRedo() {
        return redoPathList.size() > 0;
    }


    public void clearScrawlBoard() {
        // Wipes the layer and the undo list; the redo stack is kept and no listener is called.
        paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawPathList.clear();
        postInvalidate();
    }

    /**
     * 获取标注过的截图
     *
     * @return
     */
    public Bitmap getSrawBoardBitmap() {
        // Flattens the background and the stroke layer into a new bitmap of the background's size,
        // leaving the view's own bitmaps unchanged.
        Bitmap resBitmap = Bitmap.createBitmap(backgroudBitmap.getWidth(), backgroudBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resBitmap);
        canvas.drawBitmap(backgroudBitmap, 0, 0, null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.save();
        return resBitmap;
    }

    public List<DrawPathEntry> getDrawPathList() {
        // A new list, so adding to or removing from it does not change the undo history; the
        // entries themselves are shared.
        return new ArrayList<>(drawPathList);
    }

    /**
     * 传入路劲集合，还原绘制过程
     * @param list
     */
    public void startDraw(List<DrawPathEntry> list) {
        // Entries are drawn onto whatever is already on the canvas with their stored color and
        // width, and are kept in the undo list.
        int penColor = paint.getColor();
        for (DrawPathEntry entry : list) {
            paint.setStrokeWidth(entry.getPaintSize());
            paint.setColor(entry.getPaintColor());
            eraserPaint.setStrokeWidth(entry.getPaintSize());
            paintCanvas.drawPath(entry.getPath(), entry.isEraser() ? eraserPaint : paint);
        }
        // The redo stack is left as it is, unlike after a hand-drawn stroke.
        drawPathList.addAll(list);
        paint.setStrokeWidth(penSize);
        paint.setColor(penColor);
        eraserPaint.setStrokeWidth(eraserSize);
        // invalidate rather than postInvalidate, so this must run on the UI thread.
        invalidate();
    }

    /**
     * Called after a finished stroke, an undo, and any redo attempt; clearScrawlBoard and
     * startDraw do not call it.
     */
    public interface OperationListener {
        void onAction();
    }

}
