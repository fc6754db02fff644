// Stand-in for the video-editor SDK's APNG animation control (the HMS Video Editor SDK is not served): the frame count.
package com.huawei.hms.videoeditor.sdk.download;

public class FrameCounter {
    private final int frameCount;

    FrameCounter(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getFrameCount() {
        return frameCount;
    }
}
