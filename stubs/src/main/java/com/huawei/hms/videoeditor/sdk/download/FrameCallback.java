// Stand-in for the video-editor SDK's decoded-frame callback (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

public interface FrameCallback {
    void onFrameDecoded(boolean loaded, int index, FrameData frame);
}
