// Stand-in for a GLSL program of the video-editor SDK's renderers (the HMS Video Editor SDK and its shaders
// are not served; no GL pipeline here): keeps the values set and gives attribute slots 0 and 1.
package com.huawei.hms.videoeditor.sdk.download;

public class FilterProgram {
    public void use() {
    }

    public int getVertexHandle() {
        return 0;
    }

    public int getTexCoordHandle() {
        return 1;
    }

    float fadeLevel;

    public void setFadeLevel(float fadeLevel) {
        this.fadeLevel = fadeLevel;
    }
}
