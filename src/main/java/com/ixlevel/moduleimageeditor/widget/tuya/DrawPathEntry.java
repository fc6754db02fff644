package com.ixlevel.moduleimageeditor.widget.tuya;

import android.graphics.Path;

/**
 * One finished stroke of the board: its path and the pen colour, eraser flag and width it was drawn
 * with, so undo and redo can replay it as it was.
 */
public class DrawPathEntry {
    private final Path path;
    private final int paintColor;
    private final boolean isEraser;
    private final int paintSize;

    public DrawPathEntry(Path path, int paintColor, boolean isEraser, int paintSize) {
        // The path is kept by reference, so the caller must start a new Path for the next stroke
        // rather than reset this one.
        this.path = path;
        this.paintColor = paintColor;
        this.isEraser = isEraser;
        this.paintSize = paintSize;
    }

    public Path getPath() {
        return path;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public int getPaintSize() {
        return paintSize;
    }
}
