/*
 * Serializable record of a crash message and its stack trace text, whose toString wraps both
 * values in single quotes inside a CrashInfo{...} form for logging.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import com.huawei.hms.videoeditor.sdk.download.LogBuilder;

import java.io.Serializable;

public class CrashInfo implements Serializable {
    private String crashInfo;
    private String stackTraceInfo;

    public CrashInfo(String crashInfo, String stackTraceInfo) {
        this.crashInfo = crashInfo;
        this.stackTraceInfo = stackTraceInfo;
    }

    @Override
    public String toString() {
        return LogBuilder.appendWithChar(LogBuilder.newStringBuilder("CrashInfo{crashInfo='"), crashInfo, '\'',
            ", stackTraceInfo='").append(stackTraceInfo).append('\'').append('}').toString();
    }
}
