// Stand-in for the collage view of the PuzzleView library (com.xiaopo.flying.puzzle, JitPack/jcenter
// only): lays each added bitmap into the next area of the layout (centre-cropped), with piece
// padding, corner radius, the cut lines and the outer line; a touch makes the piece under it the
// handled one, which rotate and flip act on; all drawn by onDraw.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    private static class Piece {
        final Bitmap bitmap;
        /** The piece's turns and flips about its centre, each press concatenated after the last. */
        final Matrix turn = new Matrix();

        Piece(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private PuzzleLayout puzzleLayout;
    private final List<Piece> pieces = new ArrayList<>();
    private Piece handlingPiece;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineSize = 4;
    private float piecePadding;
    private float pieceRadian;
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setColor(0xFF2196F3);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(4);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        clearPieces();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public boolean isNeedDrawLine() {
        return needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    /** Layout changes are not animated here. */
    public void setAnimateDuration(int animateDuration) {
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    /** Turns the handled piece by degree, if a piece is handled. */
    public void rotate(float degree) {
        if (handlingPiece != null) {
            handlingPiece.turn.postRotate(degree);
            invalidate();
        }
    }

    public void flipHorizontally() {
        if (handlingPiece != null) {
            handlingPiece.turn.postScale(-1, 1);
            invalidate();
        }
    }

    public void flipVertically() {
        if (handlingPiece != null) {
            handlingPiece.turn.postScale(1, -1);
            invalidate();
        }
    }

    public void clearPieces() {
        pieces.clear();
        handlingPiece = null;
        invalidate();
    }

    /** Puts the bitmaps into the free areas in order; those past the last area are left out. */
    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) {
                break;
            }
            pieces.add(new Piece(bitmap));
        }
        invalidate();
    }

    public void clearHandling() {
        handlingPiece = null;
        invalidate();
    }

    private RectF bounds() {
        return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    /**
     * This stub acts only on a down event, which makes the piece under the finger the handled one
     * or clears it; it never moves or zooms a piece, unlike the library's PuzzleView, where a
     * finger drags and pinches a piece within its area.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handlingPiece = null;
            for (int i = 0; i < pieces.size(); i++) {
                if (puzzleLayout.getArea(i).contains(bounds(), event.getX(), event.getY())) {
                    handlingPiece = pieces.get(i);
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        RectF bounds = bounds();
        piecePaint.setPathEffect(pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null);
        for (int i = 0; i < pieces.size(); i++) {
            Piece piece = pieces.get(i);
            if (piece.bitmap == null) {
                continue;
            }
            Area area = puzzleLayout.getArea(i);
            RectF dst = new RectF();
            android.graphics.Path path = area.path(bounds, piecePadding);
            path.computeBounds(dst, true);
            BitmapShader shader = new BitmapShader(piece.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(cropMatrix(piece, dst));
            piecePaint.setShader(shader);
            canvas.drawPath(path, piecePaint);
            if (piece == handlingPiece) {
                canvas.drawPath(path, handlePaint);
            }
        }
        linePaint.setStrokeWidth(lineSize);
        if (needDrawLine) {
            for (Line line : puzzleLayout.getLines()) {
                canvas.drawLine(x(bounds, line.start), y(bounds, line.start), x(bounds, line.end), y(bounds, line.end), linePaint);
            }
        }
        if (needDrawOuterLine) {
            float half = lineSize / 2f;
            canvas.drawRect(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half, linePaint);
        }
    }

    private static float x(RectF bounds, PointF p) {
        return bounds.left + p.x * bounds.width();
    }

    private static float y(RectF bounds, PointF p) {
        return bounds.top + p.y * bounds.height();
    }

    /** Turns the piece's bitmap about its centre as pressed, then scales it to cover dst, centred. */
    private static Matrix cropMatrix(Piece piece, RectF dst) {
        float w = piece.bitmap.getWidth(), h = piece.bitmap.getHeight();
        Matrix m = new Matrix();
        m.setTranslate(-w / 2, -h / 2);
        m.postConcat(piece.turn);
        m.postTranslate(w / 2, h / 2);
        RectF turned = new RectF(0, 0, w, h);
        m.mapRect(turned);
        float scale = Math.max(dst.width() / turned.width(), dst.height() / turned.height());
        m.postScale(scale, scale);
        turned.set(0, 0, w, h);
        m.mapRect(turned);
        m.postTranslate(dst.centerX() - turned.centerX(), dst.centerY() - turned.centerY());
        return m;
    }
}
