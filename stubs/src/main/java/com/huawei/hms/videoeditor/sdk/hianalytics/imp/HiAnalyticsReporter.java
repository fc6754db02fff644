// Stand-in for the video-editor SDK's error-code analytics (the HMS Video Editor SDK is not served; nothing is sent): logs each code.
package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public final class HiAnalyticsReporter {
    private HiAnalyticsReporter() {
    }

    public static void report(String code) {
        SmartLog.d("HiAnalyticsReporter", "result code " + code);
    }

    public static void reportErrorCode(String code) {
        report(code);
    }

    public static void reportError(String code) {
        report(code);
    }

    public static void reportCode(String code) {
        report(code);
    }
}
