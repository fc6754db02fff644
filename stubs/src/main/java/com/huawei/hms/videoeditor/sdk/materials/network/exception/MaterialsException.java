// Stand-in for the video-editor SDK's material error (the HMS Video Editor SDK is not served): a message and the SDK's error code.
package com.huawei.hms.videoeditor.sdk.materials.network.exception;

public class MaterialsException extends Exception {
    private final int errorCode;

    public MaterialsException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
