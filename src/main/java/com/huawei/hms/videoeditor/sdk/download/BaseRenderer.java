/*
 * Holds the shared geometry and GL helpers for quad renderers: a fixed four-corner vertex array
 * and a texture-coordinate array, each wrapped in a float buffer by the constructor. Subclasses
 * read these buffers, the stride and the counts when drawing. setTexCoordsRect replaces the
 * texture buffer to crop the sampled region, and attachNewTexture swaps the texture behind an
 * existing framebuffer. The GL calls need a current context on the calling thread.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES30;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.nio.FloatBuffer;

/**
 * Base render
 */
public class BaseRenderer {

    /**
     * Corners in the order (-1,-1), (1,-1), (-1,1), (1,1), two floats per corner.
     */
    protected float[] vertexCoords = { -1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F };

    /**
     * The constructor builds the texture buffer from this array, so it starts at the full 0..1
     * range while texCoords is the array setTexCoordsRect overwrites.
     */
    protected float[] defaultTexCoords = { 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F };

    protected float[] texCoords = { 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F };

    protected FloatBuffer vertexBuffer;

    protected FloatBuffer texCoordBuffer;

    protected int coordsPerVertex = 2;

    protected int vertexStride;

    protected int vertexCount;

    protected int coordCount;

    protected FrameBufferHelper frameBufferHelper;

    public BaseRenderer() {
        // Four bytes per float gives 2 * 4 = 8 bytes per vertex, and vertexCount is 8 / 2 = 4.
        // coordCount counts floats (8), not vertices.
        this.vertexStride = this.coordsPerVertex * 4;
        this.vertexCount = this.vertexCoords.length / this.coordsPerVertex;
        this.coordCount = this.texCoords.length;
        this.vertexBuffer = CommonUtils.createFloatBuffer(this.vertexCoords);
        this.texCoordBuffer = CommonUtils.createFloatBuffer(this.defaultTexCoords);
        this.frameBufferHelper = new FrameBufferHelper();
    }

    public boolean isSizeSupported(int width, int height) {
        return this.frameBufferHelper.isSizeSupported(width, height);
    }

    /**
     * Returns the texture that was attached before the swap. It is not deleted here, so the caller
     * owns it. The new texture gets width x height storage with no pixel data and is cleared, and
     * the framebuffer is unbound by binding 0 before returning.
     */
    public int attachNewTexture(int frameBufferId, int width, int height) {
        GLES30.glBindFramebuffer(36160, frameBufferId);
        int[] previousTexture = new int[1];
        GLES30.glGetFramebufferAttachmentParameteriv(36160, 36064, 36049, previousTexture, 0);
        int[] newTexture = new int[1];
        GLES30.glGenTextures(1, newTexture, 0);
        GLES30.glBindTexture(3553, newTexture[0]);
        GLES30.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES30.glTexParameterf(3553, 10242, 33071.0F);
        GLES30.glTexParameterf(3553, 10243, 33071.0F);
        GLES30.glTexParameteri(3553, 10241, 9729);
        GLES30.glTexParameteri(3553, 10240, 9729);
        GLES30.glFramebufferTexture2D(36160, 36064, 3553, newTexture[0], 0);
        GLES30.glClear(16384);
        int[] attachedTexture = new int[1];
        GLES30.glGetFramebufferAttachmentParameteriv(36160, 36064, 36049, attachedTexture, 0);
        SmartLog.i("renderXxx|" + BaseRenderer.class.getSimpleName(), "fbo attach new texture id: " + attachedTexture[0] + " previous one is:" + previousTexture[0]);
        GLES30.glBindFramebuffer(36160, 0);
        return previousTexture[0];
    }

    /**
     * Writes the rectangle in the same corner order as vertexCoords and then builds a new buffer.
     * For example, (0.25, 0, 0.75, 1) samples only the middle half horizontally.
     */
    public void setTexCoordsRect(float left, float top, float right, float bottom) {
        this.texCoords[0] = left;
        this.texCoords[1] = top;
        this.texCoords[2] = right;
        this.texCoords[3] = top;
        this.texCoords[4] = left;
        this.texCoords[5] = bottom;
        this.texCoords[6] = right;
        this.texCoords[7] = bottom;
        this.texCoordBuffer = CommonUtils.createFloatBuffer(this.texCoords);
    }
}
