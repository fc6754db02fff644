// Stand-in for the video-editor SDK's relative size bean (the HMS Video Editor SDK is not served): size as
// fractions of the canvas.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVERelativeSize {
    public float xRation;
    public float yRation;

    public HVERelativeSize(float xRation, float yRation) {
        this.xRation = xRation;
        this.yRation = yRation;
    }
}
