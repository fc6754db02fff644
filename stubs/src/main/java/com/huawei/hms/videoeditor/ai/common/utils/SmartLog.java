// Stand-in for the video-editor AI module's log helper (the HMS Video Editor SDK is not served): writes to android.util.Log.
package com.huawei.hms.videoeditor.ai.common.utils;

import android.util.Log;

public final class SmartLog {
    private SmartLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
