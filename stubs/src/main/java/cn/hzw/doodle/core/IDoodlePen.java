// Stand-in for Doodle's IDoodlePen (cn.hzw.doodle, JitPack only): the pen a stroke is drawn with.
package cn.hzw.doodle.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IDoodlePen {
    /** Draws the pen's helpers (if any) over the board; not part of the saved picture. */
    void drawHelpers(Canvas canvas, IDoodle doodle);

    /** The pen a new stroke keeps. */
    IDoodlePen copy();

    /** Sets up the paint of the item after its colour did. */
    void config(IDoodleItem doodleItem, Paint paint);
}
