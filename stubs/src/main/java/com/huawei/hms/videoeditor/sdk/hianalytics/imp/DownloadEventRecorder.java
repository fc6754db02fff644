// Stand-in for the video-editor SDK's download timing analytics (the HMS Video Editor SDK is not served; nothing is sent): keeps each download's start
// and end and logs the result.
package com.huawei.hms.videoeditor.sdk.hianalytics.imp;

import com.huawei.hms.videoeditor.sdk.download.DownloadTask;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadEventRecorder {
    private static final Map<String, DownloadEventRecorder> RECORDS = new ConcurrentHashMap<>();

    private final String id;
    private long startTime;
    private long endTime;

    private DownloadEventRecorder(String id) {
        this.id = id;
    }

    public static DownloadEventRecorder create(String id) {
        DownloadEventRecorder recorder = new DownloadEventRecorder(id);
        RECORDS.put(String.valueOf(id), recorder);
        return recorder;
    }

    public static DownloadEventRecorder getInstance(String id) {
        return RECORDS.get(String.valueOf(id));
    }

    public DownloadEventRecorder setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void report(File file, DownloadTask task, boolean success, int errorCode) {
        RECORDS.remove(String.valueOf(id));
        SmartLog.d("DownloadEventRecorder", id + " success=" + success + " code=" + errorCode + " in "
            + (endTime - startTime) + " ms");
    }
}
