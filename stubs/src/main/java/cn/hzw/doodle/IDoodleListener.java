// Stand-in for Doodle's IDoodleListener (cn.hzw.doodle, JitPack only).
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    /** The picture with every stroke drawn on it, at the picture's size. */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /** The board is laid out; its unit size is known. */
    void onReady(IDoodle doodle);
}
