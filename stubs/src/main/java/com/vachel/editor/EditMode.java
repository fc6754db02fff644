// Stand-in for the vachel PictureEditor library's edit modes (not served by any registry).
package com.vachel.editor;

public enum EditMode {
    NONE, DOODLE, CLIP
}
