/*
 * Pairs a Path with the Paint that draws it; it holds no logic.
 */
package com.ixlevel.moduleimageeditor.widget.tuya;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * 生成一个画笔实体保存画笔颜色
 */
public class DrawPath {
    Path path;//画笔轨迹
    Paint paint;//画笔
}
