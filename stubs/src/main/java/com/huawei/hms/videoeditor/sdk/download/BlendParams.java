// Stand-in for the video-editor SDK's blend settings (the HMS Video Editor SDK is not served): mode, opacity
// and the layer's model matrix.
package com.huawei.hms.videoeditor.sdk.download;

public class BlendParams {
    public float opacity = 1.0f;
    private final int blendMode;
    private final float[] matrix;

    public BlendParams(int blendMode, float[] matrix) {
        this.blendMode = blendMode;
        this.matrix = matrix;
    }

    public int getBlendMode() {
        return blendMode;
    }

    public float[] getMatrix() {
        return matrix;
    }
}
