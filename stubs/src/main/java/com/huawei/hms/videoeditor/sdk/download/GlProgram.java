// Stand-in for the video-editor SDK's blend shader program (the HMS Video Editor SDK and its shaders are not
// served; no GL pipeline here): keeps the blend expression and the values set; attributes by name.
package com.huawei.hms.videoeditor.sdk.download;

public class GlProgram {
    final String blendExpression;
    int baseTexture;
    int blendTexture;
    float opacity;
    float[] mvpMatrix;

    public GlProgram(String blendExpression) {
        this.blendExpression = blendExpression;
    }

    public void use() {
    }

    public void release() {
    }

    public void setBaseTexture(int texture) {
        this.baseTexture = texture;
    }

    public void setBlendTexture(int texture) {
        this.blendTexture = texture;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setMvpMatrix(float[] matrix) {
        this.mvpMatrix = matrix;
    }

    public int getAttribLocation(String name) {
        return "aPosition".equals(name) ? 0 : 1;
    }
}
