/*
 * Draws one full-screen pass with FilterProgram into a framebuffer supplied by the caller, passing
 * a fade level to the shader. render attaches a texture from attachNewTexture to that framebuffer,
 * binds it for sampling and draws a triangle strip from the BaseRenderer vertex buffers. It then
 * unbinds the texture, program and framebuffer and deletes the texture.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES30;

/**
 * 渐变色的渲染
 */
public class ColorFadeFilter extends BaseRenderer {

    private int fboId;

    /**
     * Holds half of the clamped input, so it ranges from 0 to 0.5.
     */
    private float fadeLevel = 0f;

    private FilterProgram program;

    private int texId;

    public ColorFadeFilter(int fboId) {
        this.fboId = fboId;
        this.program = new FilterProgram();
    }

    /**
     * 设置渐变的进度
     */
    public void setFadeLevel(float fadeLevel) {
        if (fadeLevel < 0.0f) {
            fadeLevel = 0.0f;
        } else if (fadeLevel > 1.0f) {
            fadeLevel = 1.0f;
        }

        // For example, an input of 1.5 is clamped to 1.0 and stored as 0.5, and 0.6 is stored as
        // 0.3.
        this.fadeLevel = fadeLevel / 2;
    }

    public void render(int width, int height, int newFB) {
        if (!isSizeSupported(width, height)) {
            LogBuilder.logTwoInts(
                "width and height should not null, but width is :", width,
                "\t" +
                " height is: ", height, "renderXxx_ColorFadeFilter");
            return;
        }
        // The framebuffer passed to each call replaces the one given to the constructor; an id of
        // 0 skips the draw.
        this.fboId = newFB;
        if (fboId == 0) {
            return;
        }
        LogBuilder.logDebugInt(LogBuilder.newStringBuilder("onDrawFrame@@@@111 mTexId:").append(texId).append(" mFboId: "),
                this.fboId, "renderXxx_ColorFadeFilter");
        texId = attachNewTexture(this.fboId, width, height);

        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId);

        GLES30.glViewport(0, 0, width, height);

        program.use();

        // 绑定纹理
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texId);

        // 将顶点位置和纹理坐标传递给着色器
        GLES30.glVertexAttribPointer(program.getVertexHandle(), coordsPerVertex, GLES30.GL_FLOAT, false, vertexStride, vertexBuffer);
        GLES30.glEnableVertexAttribArray(program.getVertexHandle());

        GLES30.glVertexAttribPointer(program.getTexCoordHandle(), coordsPerVertex, GLES30.GL_FLOAT, false, vertexStride, texCoordBuffer);
        GLES30.glEnableVertexAttribArray(program.getTexCoordHandle());

        program.setFadeLevel(fadeLevel);

        // 绘制图形
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);

        // 禁用顶点位置和纹理坐标
        GLES30.glDisableVertexAttribArray(program.getVertexHandle());
        GLES30.glDisableVertexAttribArray(program.getTexCoordHandle());

        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        // The texture is made per call and deleted here, so none is kept between frames.
        GLES30.glDeleteTextures(1, new int[]{texId}, 0);
    }
}
