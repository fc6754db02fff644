// Stand-in for the video-editor SDK's file access error (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.util;

public class FileAccessException extends Exception {
    public FileAccessException(String message) {
        super(message);
    }
}
