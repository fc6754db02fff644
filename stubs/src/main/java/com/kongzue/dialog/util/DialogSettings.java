// Stand-in for Kongzue DialogX v3's DialogSettings (com.kongzue.dialog, JitPack only): the style the
// app picks is kept; the dialogs of this stand-in are plain AppCompat dialogs whatever the style.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI }

    public static STYLE style = STYLE.STYLE_MATERIAL;

    public static void init() {
    }
}
