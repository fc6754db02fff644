// Stand-in for the video-editor SDK's crop bean (the HMS Video Editor SDK is not served): the kept rectangle
// in GL texture coordinates (0..1).
package com.huawei.hms.videoeditor.sdk.bean;

public class HVECut {
    private final float glLeftBottomX;
    private final float glLeftBottomY;
    private final float glRightTopX;
    private final float glRightTopY;

    public HVECut(float glLeftBottomX, float glLeftBottomY, float glRightTopX, float glRightTopY) {
        this.glLeftBottomX = glLeftBottomX;
        this.glLeftBottomY = glLeftBottomY;
        this.glRightTopX = glRightTopX;
        this.glRightTopY = glRightTopY;
    }

    public float getGlLeftBottomX() {
        return glLeftBottomX;
    }

    public float getGlLeftBottomY() {
        return glLeftBottomY;
    }

    public float getGlRightTopX() {
        return glRightTopX;
    }

    public float getGlRightTopY() {
        return glRightTopY;
    }
}
