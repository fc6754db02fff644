/*
 * Renders a grain pass with ColorGrainProgram into the framebuffer passed to each drawFrame,
 * drawing BaseRenderer's quad as a triangle strip. setGrainStrength only stores a clamped
 * strength. After program.use(), drawFrame uploads it together with the frame size and the fixed
 * grain parameters 1.3 and 0.2. The texture from attachNewTexture is bound to unit 0 for the draw.
 * It is deleted before return, after the framebuffer, texture and program bindings are reset to 0.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES30;

public class ColorGrainFilter extends BaseRenderer {

    private ColorGrainProgram program;

    private float grainStrength = 0.0F;
    private int texture;

    /**
     * add frame buffer
     */
    private int fboId;

    public ColorGrainFilter(int fboId) {
        this.fboId = fboId;

        program = new ColorGrainProgram();
        // The same two grain values are set again on every drawFrame, so changing them needs both
        // places.
        program.setGrainParams(1.3f, 0.2f);
    }

    public void setGrainStrength(float grainStrength) {
        // Clamped to 0 to 1: -1 stores 0.0, 2 stores 1.0.
        if (grainStrength < 0.0f) {
            grainStrength = 0.0f;
        } else if (grainStrength > 1.0f) {
            grainStrength = 1.0f;
        }
        this.grainStrength = grainStrength;
    }

    public void drawFrame(int width, int height, int fboId) {
        if (!isSizeSupported(width, height)) {
            LogBuilder.logTwoInts("width and height should not null, but width is :", width, "\t height is: ", height, "renderXxx_ColorGrainFilter");
            return;
        }
        this.fboId = fboId;
        if (fboId == 0) return;
        LogBuilder.logDebugInt(LogBuilder.newStringBuilder("onDrawFrame@@@@111 mTexId:").append(texture).append(" mFboId: "), this.fboId, "renderXxx_ColorGrainFilter");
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

        program.setStrength(grainStrength);
        // The current width and height are passed on each frame, so a size change between calls
        // reaches the program.
        program.setSize(width, height);
        program.setGrainParams(1.3f, 0.2f);

        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        GLES30.glDisableVertexAttribArray(program.getPositionHandle());
        GLES30.glDisableVertexAttribArray(program.getTexCoordHandle());
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        GLES30.glDeleteTextures(1, new int[]{texture}, 0);
    }
}
