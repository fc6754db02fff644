// Stand-in for the video-editor SDK's native text engine (the HMS Video Editor SDK is not served; no text is
// rendered here): keeps the default fonts it is given.
package com.huawei.hms.videoeditor.sdk.engine.word;

public final class WordEngine {
    static volatile String defaultFont;
    static volatile String emojiFont;

    private WordEngine() {
    }

    public static void setDefaultFonts(String fontPath, String emojiFontPath) {
        defaultFont = fontPath;
        emojiFont = emojiFontPath;
    }
}
