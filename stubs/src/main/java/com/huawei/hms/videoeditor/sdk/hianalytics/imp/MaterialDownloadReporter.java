// Stand-in for the video-editor SDK's template download analytics (the HMS Video Editor SDK is not served; nothing is sent): logs the result.
package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public final class MaterialDownloadReporter {
    private MaterialDownloadReporter() {
    }

    public static void report(String id, long startTime, long endTime, long size, boolean success, int errorCode) {
        SmartLog.d("MaterialDownloadReporter", id + " success=" + success + " code=" + errorCode + " in "
            + (endTime - startTime) + " ms");
    }
}
