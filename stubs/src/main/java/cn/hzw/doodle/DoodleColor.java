// Stand-in for Doodle's DoodleColor (cn.hzw.doodle, JitPack only): a colour made of a picture, laid over
// the board by a matrix (the mosaic: a shrunken copy scaled back up, each pixel a block).
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodleItem;

public class DoodleColor {
    private final Bitmap bitmap;
    private final Matrix matrix;

    public DoodleColor(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = new Matrix(matrix);
    }

    /** The block size is already in the matrix. */
    public void setLevel(int level) {
    }

    /** Paints the item with the picture, in picture coordinates, unfiltered (blocks keep sharp edges). */
    public void config(IDoodleItem item, Paint paint) {
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setFilterBitmap(false);
    }
}
