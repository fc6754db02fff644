/*
 * Renders a color-fade pass with ColorFadeProgram into the framebuffer passed to each drawFrame,
 * drawing the vertex and texture-coordinate buffers from BaseRenderer as a triangle strip.
 * setFadeStrength only stores a clamped value, which reaches the shader when the next drawFrame
 * calls program.setStrength. Each drawFrame gets a texture from attachNewTexture for that
 * framebuffer and samples it on unit 0. It then resets the framebuffer, texture and program
 * bindings to 0 and deletes that texture before returning.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES30;

public class ColorFadeFilter2 extends BaseRenderer {
    private ColorFadeProgram program;

    private float fadeStrength = 0.0F;

    private int texture;

    /**
     * add frame buffer
     */
    private int fboId;

    public ColorFadeFilter2(int fboId) {
        this.fboId = fboId;
        program = new ColorFadeProgram();
    }

    public void setFadeStrength(float fadeStrength) {
        // Clamped to the range 0 to 1, so 1.5 is stored as 1.0 and -0.2 as 0.0.
        if (fadeStrength < 0.0f) {
            fadeStrength = 0.0f;
        } else if (fadeStrength > 1.0f) {
            fadeStrength = 1.0f;
        }
        this.fadeStrength = fadeStrength;
    }

    public void drawFrame(int width, int height, int fboId) {
        // A size the base class rejects is logged and ends the call before fboId or any GL state
        // changes.
        if (!isSizeSupported(width, height)) {
            LogBuilder.logTwoInts("width and height should not null, but width is :", width, "\t height is: ", height, "renderXxx_ColorFadeFilter");
            return;
        }
        this.fboId = fboId;
        // The id is stored even when it is 0, but 0 ends the call without drawing.
        if (fboId == 0) return;
        LogBuilder.logDebugInt(LogBuilder.newStringBuilder("onDrawFrame@@@@111 mTexId:").append(texture).append(" mFboId: "), this.fboId, "renderXxx_ColorFadeFilter");
        texture = attachNewTexture(this.fboId, width, height);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, this.fboId);
        GLES30.glViewport(0, 0, width, height);

        program.use();
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture);

        GLES30.glVertexAttribPointer(program.getPositionHandle(), coordsPerVertex,
            GLES30.GL_FLOAT, false,
            vertexStride, vertexBuffer);

        GLES30.glEnableVertexAttribArray(program.getPositionHandle());

        GLES30.glVertexAttribPointer(program.getTexCoordHandle(), coordsPerVertex,
            GLES30.GL_FLOAT, false,
            vertexStride, texCoordBuffer);
        GLES30.glEnableVertexAttribArray(program.getTexCoordHandle());

        program.setStrength(fadeStrength);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        GLES30.glDisableVertexAttribArray(program.getPositionHandle());
        GLES30.glDisableVertexAttribArray(program.getTexCoordHandle());
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        GLES30.glDeleteTextures(1, new int[]{texture}, 0);
    }
}
