/*
 * Draws one full-frame quad into a caller-supplied framebuffer through a fade shader program,
 * using the texture that attachNewTexture returns for that framebuffer. fadeAmount is kept between
 * frames and is sent to the shader on every drawFrame, so setFadeAmount may be called at any time
 * before a draw. Each draw binds the target framebuffer, sets the viewport, feeds the base
 * renderer's vertex and texture-coordinate buffers, draws, resets the GL bindings it changed and
 * then deletes the texture it obtained.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES30;

public class ColorFadeFilter3 extends BaseRenderer {
    /**
     * 渐变比例
     */
    private float fadeAmount = 0f;

    private int textureId;

    private int fboId;

    private ColorFadeProgram2 colorFadeProgram;

    public ColorFadeFilter3(int fbo) {
        this.fboId = fbo;
        colorFadeProgram = new ColorFadeProgram2();
    }

    /**
     * Clamps the value into [0, 1] before storing it: 1.5 becomes 1.0 and -0.2 becomes 0.0. The
     * shader only receives it on the next drawFrame.
     */
    public void setFadeAmount(float amount) {
        if (amount < 0.0f) {
            amount = 0.0f;
        } else if (amount > 1.0f) {
            amount = 1.0f;
        }
        this.fadeAmount = amount;
    }

    /**
     * Draws nothing when isSizeSupported rejects w and h, or when fbo is 0, which is the default
     * framebuffer. The fbo argument replaces the id given to the constructor.
     */
    public void drawFrame(int w, int h, int fbo) {
        if (!isSizeSupported(w, h)) {
            LogBuilder.logTwoInts("width and height should not null, but width is :", w, "\t height is: ", h, "renderXxx_ColorFadeFilter");
            return;
        }

        fboId = fbo;
        if (fboId == 0) {
            return; // return without rendering something
        }
        LogBuilder.logDebugInt(LogBuilder.newStringBuilder("onDrawFrame@@@@111 mTexId:").append(textureId).append(" mFboId: "), fboId, "renderXxx_ColorFadeFilter");
        // get the texture to draw
        textureId = attachNewTexture(fboId, w, h);
        // bind target fbo
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId);
        // set viewport.
        GLES30.glViewport(0, 0, w, h);
        // Add program to OpenGL environment
        colorFadeProgram.useProgram();
        // Set the source texture
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);
        // Positions and texture coordinates both use coordsPerVertex and vertexStride from the
        // base renderer, so the two buffers must share that layout.
        GLES30.glVertexAttribPointer(colorFadeProgram.getPositionHandle(), coordsPerVertex,
                GLES30.GL_FLOAT, false,
                vertexStride, vertexBuffer);
        GLES30.glEnableVertexAttribArray(colorFadeProgram.getPositionHandle());

        GLES30.glVertexAttribPointer(colorFadeProgram.getTexCoordHandle(), coordsPerVertex,
                GLES30.GL_FLOAT, false,
                vertexStride, texCoordBuffer);
        GLES30.glEnableVertexAttribArray(colorFadeProgram.getTexCoordHandle());
        // Pass the necessary information to the shader
        colorFadeProgram.setFadeAmount(fadeAmount);
        // Draw the rectangle
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        // Disable vertex array
        GLES30.glDisableVertexAttribArray(colorFadeProgram.getPositionHandle());
        // Disabling the arrays and unbinding the texture, program and framebuffer keeps later GL
        // calls on this context from inheriting this draw's state.
        GLES30.glDisableVertexAttribArray(colorFadeProgram.getTexCoordHandle());
        // Unbind texture
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        // unbind shader program.
        GLES30.glUseProgram(0);
        // unbind fbo
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);

        // delete texture
        GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
