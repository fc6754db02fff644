// Stand-in for the video-editor SDK's APNG format error (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

public class FormatNotSupportedException extends Exception {
    public FormatNotSupportedException(String message) {
        super(message);
    }
}
