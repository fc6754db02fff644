// Stand-in for the video-editor SDK's delay analytics (the HMS Video Editor SDK is not served; nothing is
// sent): logs each delay.
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class DelayReporter {
    public void reportDelay(String name, String step, long delayMs) {
        SmartLog.d("DelayReporter", name + " " + step + ": " + delayMs + " ms");
    }
}
