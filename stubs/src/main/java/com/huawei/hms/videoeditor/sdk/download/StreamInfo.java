// Stand-in for the video-editor SDK's APNG stream header (the HMS Video Editor SDK is not served): the canvas size.
package com.huawei.hms.videoeditor.sdk.download;

public class StreamInfo {
    private final int width;
    private final int height;

    StreamInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
