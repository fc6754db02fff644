// Stand-in for a GLSL program of the video-editor SDK's renderers (the HMS Video Editor SDK and its shaders
// are not served; no GL pipeline here): keeps the values set and gives attribute slots 0 and 1.
package com.huawei.hms.videoeditor.sdk.download;

public class ColorFadeProgram2 {
    public void useProgram() {
    }

    public int getPositionHandle() {
        return 0;
    }

    public int getTexCoordHandle() {
        return 1;
    }

    float fadeAmount;

    public void setFadeAmount(float fadeAmount) {
        this.fadeAmount = fadeAmount;
    }
}
