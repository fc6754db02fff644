/*
 * Declares the two drawing modes, line and eraser, as int constants checked by IntDef.
 */
package com.ixlevel.moduleimageeditor.widget.tuya;

import androidx.annotation.IntDef;

/**
 * 标注器配置
 */
public class AnnotationConfig {

  @IntDef({AnnotationConfig.PaintType.Paint_Line, PaintType.Paint_Eraser})
  public @interface PaintType {

    int Paint_Line = 0x01;
    int Paint_Eraser = 0x02;
  }
}
