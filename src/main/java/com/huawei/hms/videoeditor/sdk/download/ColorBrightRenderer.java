/*
 * Renders a brightness pass into a caller-given framebuffer with RenderProgram. setBrightness
 * clamps and scales the level, and drawFrame hands it to the program before drawing the vertex
 * buffers. Each frame attaches a new texture from attachNewTexture to the framebuffer, draws with
 * it bound, then unbinds everything and deletes that texture.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES30;

public class ColorBrightRenderer extends BaseRenderer {

    private RenderProgram renderProgram;

    /**
     * Stored already scaled, so it stays within -0.25 to 0.25; it is 0 until setBrightness is
     * called.
     */
    private float mBrightness = 0f;

    private int fboId;

    private int textureId;

    public ColorBrightRenderer(int fboId) {
        this.fboId = fboId;
        this.renderProgram = new RenderProgram();
    }

    public void setBrightness(float b) {
        // Clamps to [-1, 1] before scaling: an input of 2 becomes 1 and is stored as 0.25, and
        // -0.5 is stored as -0.125.
        b = b < -1f ? -1f : (b > 1f ? 1f : b);
        mBrightness = b / 4.0f;
    }

    public void drawFrame(int width, int height, int fboId) {
        if (!isSizeSupported(width, height)) {
            LogBuilder.logTwoInts(
                    "width and height should not null, but width is :",
                            width,
                            "\t height is: ",
                            height,
                    "renderXxx_ColorBright");
            return;
        }
        // The given id replaces the one from the constructor even when it is 0, in which case
        // nothing is drawn.
        this.fboId = fboId;

        if (fboId == 0) {
            return;
        }
        LogBuilder.logDebugInt(
                LogBuilder.newStringBuilder("onDrawFrame@@@@111 mTexId:")
                        .append(textureId)
                        .append(" mFboId: "),
                this.fboId,
                "renderXxx_ColorBright");

        // A texture is created for each frame and deleted at the end of this method, so textureId
        // is only valid during the draw.
        textureId =
                attachNewTexture(
                        this.fboId, width, height);
        GLES30.glBindFramebuffer(36160, this.fboId);
        GLES30.glViewport(0, 0, width, height);
        this.renderProgram.useProgram();
        GLES30.glActiveTexture(33984);
        GLES30.glBindTexture(3553, textureId);
        GLES30.glVertexAttribPointer(
                this.renderProgram.getPositionLocation(),
                this.coordsPerVertex,
                5126,
                false,
                this.vertexStride,
                this.vertexBuffer);
        GLES30.glEnableVertexAttribArray(this.renderProgram.getPositionLocation());
        GLES30.glVertexAttribPointer(
                this.renderProgram.getTextureCoordLocation(),
                this.coordsPerVertex,
                5126,
                false,
                this.vertexStride,
                this.texCoordBuffer);
        GLES30.glEnableVertexAttribArray(this.renderProgram.getTextureCoordLocation());
        this.renderProgram.setBrightness(mBrightness);
        GLES30.glDrawArrays(5, 0, this.vertexCount);
        GLES30.glDisableVertexAttribArray(this.renderProgram.getPositionLocation());
        GLES30.glDisableVertexAttribArray(this.renderProgram.getTextureCoordLocation());
        // Bindings and the program are reset to 0 so later GL work does not inherit this pass's
        // state.
        GLES30.glBindTexture(3553, 0);
        GLES30.glUseProgram(0);
        GLES30.glBindFramebuffer(36160, 0);
        GLES30.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
