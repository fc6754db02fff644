// Stand-in for the video-editor SDK's render frame (the HMS Video Editor SDK is not served): size and the
// source and destination framebuffers of one pass.
package com.huawei.hms.videoeditor.sdk;

public class FrameInfo {
    private final int width;
    private final int height;
    private final int sourceFramebuffer;
    private final int destFramebuffer;

    public FrameInfo(int width, int height, int sourceFramebuffer, int destFramebuffer) {
        this.width = width;
        this.height = height;
        this.sourceFramebuffer = sourceFramebuffer;
        this.destFramebuffer = destFramebuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSourceFramebuffer() {
        return sourceFramebuffer;
    }

    public int getDestFramebuffer() {
        return destFramebuffer;
    }
}
