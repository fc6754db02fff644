// Stand-in for the video-editor SDK's overlay shader program (the HMS Video Editor SDK and its shaders are not
// served; no GL pipeline here): keeps the matrices set; attribute slots 0 and 1.
package com.huawei.hms.videoeditor.sdk.download;

public class OverlayShader {
    float[] mvpMatrix;
    float[] texMatrix;

    public void useProgram() {
    }

    public int getPositionLocation() {
        return 0;
    }

    public int getTexCoordLocation() {
        return 1;
    }

    public void setMatrices(float[] mvpMatrix, float[] texMatrix) {
        this.mvpMatrix = mvpMatrix;
        this.texMatrix = texMatrix;
    }

    public int getUniformLocation(String name) {
        return -1;
    }
}
