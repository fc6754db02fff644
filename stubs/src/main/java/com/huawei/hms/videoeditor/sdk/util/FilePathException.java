// Stand-in for the video-editor SDK's file path error (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.util;

public class FilePathException extends Exception {
    public FilePathException(String message) {
        super(message);
    }
}
