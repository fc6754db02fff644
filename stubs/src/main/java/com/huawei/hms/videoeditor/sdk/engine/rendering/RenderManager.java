// Stand-in for the video-editor SDK's render manager (the HMS Video Editor SDK is not served; no GL pipeline
// here): the output size and framebuffer.
package com.huawei.hms.videoeditor.sdk.engine.rendering;

public class RenderManager {
    private final int width;
    private final int height;
    private final int fboId;

    public RenderManager(int width, int height, int fboId) {
        this.width = width;
        this.height = height;
        this.fboId = fboId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFboId() {
        return fboId;
    }
}
