// Stand-in for the video-editor SDK's size bean (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.bean;

public class HVESize {
    public float width;
    public float height;

    public HVESize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
