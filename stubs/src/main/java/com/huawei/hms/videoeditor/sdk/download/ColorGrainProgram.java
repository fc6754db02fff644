// Stand-in for a GLSL program of the video-editor SDK's renderers (the HMS Video Editor SDK and its shaders
// are not served; no GL pipeline here): keeps the values set and gives attribute slots 0 and 1.
package com.huawei.hms.videoeditor.sdk.download;

public class ColorGrainProgram extends ColorFadeProgram {
    int width;
    int height;
    float grainSize;
    float grainAmount;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setGrainParams(float grainSize, float grainAmount) {
        this.grainSize = grainSize;
        this.grainAmount = grainAmount;
    }
}
