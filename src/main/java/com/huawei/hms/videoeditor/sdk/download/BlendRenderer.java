/*
 * Blends a source image into a destination framebuffer using one of several blend modes. Each draw
 * call reads the texture attached to the source framebuffer and copies the destination's current
 * pixels into a new texture. It then draws a quad back into the destination that samples that copy
 * as base and the source as blend. The mode comes from a shared BlendParams, and draw rebuilds the
 * shader program whenever the mode differs from the one it was built with. The temporary copy
 * texture is deleted before draw returns.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.FrameInfo;
import com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager;

public class BlendRenderer extends BaseRenderer {
    private int sourceTexture;
    private int baseTexture;
    /**
     * Scratch matrices rewritten on every draw; mvpMatrix ends up as the orthographic projection
     * multiplied by the params matrix.
     */
    protected final float[] projectionMatrix = new float[16];
    protected final float[] mvpMatrix = new float[16];
    private int blendMode;
    private GlProgram program;
    private BlendParams params;

    /**
     * The program is built from the mode at construction time; params is kept by reference, so
     * later changes to its mode or opacity take effect on the next draw.
     */
    public BlendRenderer(int type, BlendParams params) {
        this.blendMode = params.getBlendMode();
        String fragmentShader = this.buildBlendExpression(blendMode);
        this.program = new GlProgram(fragmentShader);
        this.params = params;
    }

    public void draw(FrameInfo frameInfo, RenderManager renderManager, long curTimeStamp) {
        final int width = frameInfo.getWidth();
        final int height = frameInfo.getHeight();
        final int distTex = frameInfo.getDestFramebuffer();
        final int srcFramebuffer = frameInfo.getSourceFramebuffer();

        if (!isSizeSupported(width, height)) {
            LogBuilder.logTwoInts("width and height should not null, but width is :", width, "\t height is: ", height,
                    "renderXxx_MixRenderer");
            return;
        }

        // A zero source framebuffer leaves the destination untouched, since there is no source
        // texture to blend.
        if (srcFramebuffer == 0) {
            return;
        }

        // Remember the texture attached to the source framebuffer
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, srcFramebuffer);
        final int[] srcTex = new int[1];
        GLES30.glGetFramebufferAttachmentParameteriv(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
                GLES30.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, srcTex, 0);
        this.sourceTexture = srcTex[0];

        // Create a texture for the destination framebuffer's content
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, distTex);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);

        GLES20.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA, width, height, 0, GLES30.GL_RGBA,
                GLES30.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GLES20.glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textures[0]);

        // Copy the bound framebuffer's content into the created texture
        GLES20.glCopyTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA,
                0, 0, width, height, 0);

        // Sampling a texture attached to the framebuffer being drawn into is undefined in OpenGL
        // ES, so the shader reads this copy of the destination as its base instead.
        this.baseTexture = textures[0];
        GLES30.glViewport(0, 0, renderManager.getWidth(), renderManager.getHeight());
        // The program is recompiled only when the mode has changed since the last draw, and the
        // old one is released first.
        final int currentMode = this.params.getBlendMode();
        if (blendMode != currentMode) {
            blendMode = currentMode;
            program.release();
            program = new GlProgram(buildBlendExpression(blendMode));
        }
        program.use();
        GLES30.glEnable(GLES30.GL_BLEND);
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);
        program.setBaseTexture(this.baseTexture);
        program.setBlendTexture(this.sourceTexture);
        program.setOpacity(this.params.opacity);
        // Maps pixel coordinates 0..width and 0..height to clip space, so the params matrix can
        // place the quad in pixel units.
        Matrix.orthoM(this.projectionMatrix, 0, 0.0f, width, 0.0f, height, -1.0f, 1.0f);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.params.getMatrix(), 0);
        program.setMvpMatrix(this.mvpMatrix);
        final int aPosition = this.program.getAttribLocation("aPosition");
        GLES30.glVertexAttribPointer(
                aPosition,
                this.coordsPerVertex,
                GLES30.GL_FLOAT,
                false,
                vertexStride,
                this.vertexBuffer);
        GLES30.glEnableVertexAttribArray(aPosition);
        final int aTextureCoord = this.program.getAttribLocation("aTextureCoord");
        GLES30.glVertexAttribPointer(aTextureCoord, this.coordsPerVertex, GLES30.GL_FLOAT, false, vertexStride,
                this.texCoordBuffer);
        GLES30.glEnableVertexAttribArray(aTextureCoord);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        CommonUtils.checkGlError("draw");
        GLES30.glDisableVertexAttribArray(aPosition);
        GLES30.glDisableVertexAttribArray(aTextureCoord);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES10.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glUseProgram(0);
        GLES30.glDisable(GLES30.GL_BLEND);
        // The copy is made anew each frame, so it is deleted here; sourceTexture belongs to the
        // source framebuffer and is left alone.
        CommonUtils.deleteTexture(this.baseTexture);
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    /**
     * Returns a shader expression over the names base and blend, not a whole shader. For example,
     * multiply with base 0.5 and blend 0.4 gives 0.2, and screen with the same inputs gives 1 -
     * 0.5 * 0.6 = 0.7.
     */
    private String buildBlendExpression(int bMode) {
        switch (bMode) {
            case 2: // darken
                return "min(blend, base)";
            case 3: // multiply
                return "(base * blend)";
            case 9: // color burn
                return "((blend == 0.0) ? blend : max((1.0 - ((1.0 - base) / blend)), 0.0))";
            case 10: // linear burn
                return "max(base + blend - 1.0, 0.0)";
            case 1: // lighten
                return "max(blend, base)";
            case 8: // color dodge
                return "((blend == 1.0) ? blend : min(base / (1.0 - blend), 1.0))";
            case 4: // screen
                return "(1.0 - ((1.0 - base) * (1.0 - blend)))";
            case 5: // overlay
                return "(base < 0.5 ? (2.0 * base * blend) : (1.0 - 2.0 * (1.0 - base) * (1.0 - blend))) ";
            case 6: // soft light
                return "((blend < 0.5) ? (2.0 * base * blend + base * base * (1.0 - 2.0 * blend)) : "
                        + "(sqrt(base) * (2.0 * blend - 1.0) + 2.0 * base * (1.0 - blend)))";
            case 7: // hard light
                return "(blend < 0.5 ? (2.0 * blend * base) : (1.0 - 2.0 * (1.0 - blend) * (1.0 - base))) ";
        }
        // Any mode without a case yields the blend value unchanged.
        return "blend";
    }
}
