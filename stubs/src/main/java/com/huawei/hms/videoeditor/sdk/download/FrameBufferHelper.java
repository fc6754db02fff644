// Stand-in for the video-editor SDK's framebuffer size check (the HMS Video Editor SDK is not served): sizes
// from 1 to 8192 pixels a side.
package com.huawei.hms.videoeditor.sdk.download;

public class FrameBufferHelper {
    public boolean isSizeSupported(int width, int height) {
        return width > 0 && height > 0 && width <= 8192 && height <= 8192;
    }
}
