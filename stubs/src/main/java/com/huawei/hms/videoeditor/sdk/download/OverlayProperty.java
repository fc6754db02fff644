// Stand-in for the video-editor SDK's overlay layer (the HMS Video Editor SDK is not served): its pixels,
// texture, texture rectangle, mirroring and transform.
package com.huawei.hms.videoeditor.sdk.download;

import java.nio.Buffer;

public class OverlayProperty {
    public int width;
    public int height;
    public int texId = -1;
    public int updateCount;
    public boolean needsUpdate;
    public float texLeft;
    public float texTop;
    public float texRight = 1.0f;
    public float texBottom = 1.0f;
    public float mirrorWeight;
    public float mirrorAxis;
    private final Buffer buffer;
    private final float[] transformMatrix;

    public OverlayProperty(Buffer buffer, int width, int height, float[] transformMatrix) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.transformMatrix = transformMatrix;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public float[] getTransformMatrix() {
        return transformMatrix;
    }
}
