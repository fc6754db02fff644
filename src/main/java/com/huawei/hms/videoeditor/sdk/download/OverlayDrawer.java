/*
 * Renders an overlay image through OpenGL ES in two stages. drawOverlay uploads the overlay's
 * pixel buffer into a texture, created on first use and refreshed when updateCount is non-zero,
 * and draws it flipped vertically into the drawer's own framebuffer fboId. drawAsset then reads
 * the texture attached to that framebuffer and alpha-blends it onto a frame's destination
 * framebuffer under an orthographic projection times the overlay's transform. drawToTarget instead
 * draws into a given framebuffer with an optional mirror or 180-degree turn. All calls need a
 * current GL context, and each draw method rebinds the default framebuffer, texture and program
 * when done.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.Matrix;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.FrameInfo;
import com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class OverlayDrawer extends BaseRenderer {
    private static final String TAG = "renderXxx_Overlay";

    private OverlayProperty overlayProperty;

    /**
     * Column-major, so it maps texture y to 1 - y while leaving x unchanged: y = 0.25 becomes
     * 0.75.
     */
    protected final float[] flipMatrix = new float[] {
        1.0f, 0.0f, 0.0f, 0.0f,
        0.0f, -1.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 1.0f, 0.0f,
        0.0f, 1.0f, 0.0f, 1.0f
    };
    /**
     * Stays identity; drawAsset passes it as the texture matrix, so texture coordinates are used
     * as given.
     */
    protected final float[] textureMatrix = new float[16];
    /**
     * Scratch matrix, rewritten before each use: a 180-degree rotation in drawToTarget and a
     * pixel-to-clip projection in drawAsset.
     */
    protected final float[] orthoMatrix = new float[16];

    protected final float[] mvpMatrix = new float[16];

    private OverlayShader overlayShader;
    /**
     * The framebuffer this drawer renders the overlay into and later samples from; the local fboId
     * in drawAsset is a different one.
     */
    private int fboId = 0;

    /**
     * Overlay size seen at the previous drawOverlay call, starting at the size given to the
     * constructor; a difference triggers the step at the top of drawOverlay.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;

    public OverlayDrawer(int fboID, OverlayProperty overlayProperty) {
        this.overlayProperty = overlayProperty;
        overlayShader = new OverlayShader();
        fboId = fboID;
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(textureMatrix, 0);
        lastWidth = overlayProperty.width;
        lastHeight = overlayProperty.height;
    }

    public void drawOverlay(int width, int height, long timeStamp) {
        if (!isSizeSupported(width, height)) {
            SmartLog.i(TAG, "width and height should not null, but width is :" + width + "\t height is: " + height);
            return;
        }

        // Runs only when the property's width or height changed since the last call or since
        // construction.
        if (lastWidth != overlayProperty.width || lastHeight != overlayProperty.height) {
            int[] textureTemp = new int[1];
            textureTemp[0] = attachNewTexture(fboId, overlayProperty.width, overlayProperty.height);
            GLES30.glDeleteTextures(1, textureTemp, 0);
        }
        lastWidth = overlayProperty.width;
        lastHeight = overlayProperty.height;
        // With no pixel buffer nothing is uploaded or drawn, though the recorded size is already
        // updated.
        if (overlayProperty.getBuffer() == null) {
            return;
        }

        // -1 marks a texture not yet created; once created it is reused and only refreshed when
        // updateCount is non-zero, so an unchanged image skips the upload.
        if (overlayProperty.texId == -1) {
            overlayProperty.texId = CommonUtils.createTexture(overlayProperty.getBuffer(), overlayProperty.width,
                    overlayProperty.height, GLES30.GL_RGBA);
            SmartLog.i(TAG, "create  overlayProperty.texId :" + overlayProperty.texId);
        } else {
            if (overlayProperty.updateCount != 0) {
                CommonUtils.updateTexture(overlayProperty.getBuffer(), overlayProperty.texId, overlayProperty.width,
                        overlayProperty.height, GLES30.GL_RGBA);
            }
        }
        SmartLog.d(TAG, "onDrawFrame: texid: " + overlayProperty.texId + " fboid: " + fboId);
        // 将纹理图片渲染到离屏buffer中
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId);
        // The viewport matches the overlay's own size, not the width and height arguments, which
        // are only checked by isSizeSupported.
        GLES30.glViewport(0, 0, overlayProperty.width, overlayProperty.height);
        overlayShader.useProgram();

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, overlayProperty.texId);

        vertexBuffer.position(0);
        GLES30.glEnableVertexAttribArray(overlayShader.getPositionLocation());
        CommonUtils.checkGlError("glEnableVertexAttribArray");
        GLES30.glVertexAttribPointer(overlayShader.getPositionLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
                vertexStride, vertexBuffer);
        CommonUtils.checkGlError("glVertexAttribPointer");

        // 此处应该注意texlefttop顶点坐标
        if (overlayProperty.needsUpdate && fboId != 0) {
            setTexCoordsRect(overlayProperty.texLeft, overlayProperty.texTop, overlayProperty.texRight,
                    overlayProperty.texBottom);
            overlayProperty.needsUpdate = false;
        }

        texCoordBuffer.position(0);
        GLES30.glEnableVertexAttribArray(overlayShader.getTexCoordLocation());
        CommonUtils.checkGlError("glEnableVertexAttribArray");
        GLES30.glVertexAttribPointer(overlayShader.getTexCoordLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
                coordCount, texCoordBuffer);
        CommonUtils.checkGlError("glVertexAttribPointer");

        Matrix.setIdentityM(mvpMatrix, 0);
        // flipMatrix as the texture matrix turns the image upside down while drawing into fboId.
        overlayShader.setMatrices(mvpMatrix, flipMatrix);
        // The mirror uniform is forced to 0 here; the property's mirror weight reaches the shader
        // only in drawAsset.
        GLES30.glUniform1f(overlayShader.getUniformLocation("mirrorWeight"), 0);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        CommonUtils.checkGlError("glDrawArrays");
        GLES30.glDisableVertexAttribArray(overlayShader.getPositionLocation());
        GLES30.glDisableVertexAttribArray(overlayShader.getTexCoordLocation());
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);

        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    /**
     * Draws the overlay into framebuffer fboID1 at the given size, sampling the texture id
     * returned by attachNewTexture for fboId; that texture is deleted at the end, so none is kept
     * between calls.
     */
    public void drawToTarget(int width, int height, int fboID1) {

        if (!isSizeSupported(width, height)) {
            SmartLog.i(TAG, "width and height should not null, but width is :" + width + "\t height is: " + height);
            return;
        }
        int texId1 = attachNewTexture(fboId, overlayProperty.width, overlayProperty.height);

        // 将纹理图片渲染到目标buffer中
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboID1);
        GLES30.glViewport(0, 0, width, height);
        overlayShader.useProgram();

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texId1);

        vertexBuffer.position(0);
        GLES30.glEnableVertexAttribArray(overlayShader.getPositionLocation());
        CommonUtils.checkGlError("glEnableVertexAttribArray");
        GLES30.glVertexAttribPointer(overlayShader.getPositionLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
                vertexStride, vertexBuffer);
        CommonUtils.checkGlError("glVertexAttribPointer");
        // Unlike drawOverlay, the texture rectangle is set on every call.
        setTexCoordsRect(overlayProperty.texLeft, overlayProperty.texTop, overlayProperty.texRight,
                overlayProperty.texBottom);
        texCoordBuffer.position(0);
        GLES30.glEnableVertexAttribArray(overlayShader.getTexCoordLocation());
        CommonUtils.checkGlError("glEnableVertexAttribArray");
        GLES30.glVertexAttribPointer(overlayShader.getTexCoordLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
                coordCount, texCoordBuffer);
        CommonUtils.checkGlError("glVertexAttribPointer");

        Matrix.setIdentityM(mvpMatrix, 0);

        // Both zero means no transform. Otherwise the position matrix is a 180-degree rotation:
        // about Z when both are 1, turning (x, y) into (-x, -y); else about the axis (mirrorAxis,
        // mirrorWeight, 0), so (1, 0) flips y and (0, 1) flips x.
        if (overlayProperty.mirrorWeight == 0 && overlayProperty.mirrorAxis == 0) {
            overlayShader.setMatrices(mvpMatrix, mvpMatrix);
        } else if (overlayProperty.mirrorWeight == 1 && overlayProperty.mirrorAxis == 1) {
            // 绕Z轴旋转180度
            Matrix.setIdentityM(orthoMatrix, 0);
            Matrix.rotateM(orthoMatrix, 0, 180, 0, 0, 1);
            overlayShader.setMatrices(orthoMatrix, mvpMatrix);
        } else {
            Matrix.setIdentityM(orthoMatrix, 0);
            Matrix.rotateM(orthoMatrix, 0, 180, overlayProperty.mirrorAxis, overlayProperty.mirrorWeight, 0);
            overlayShader.setMatrices(orthoMatrix, mvpMatrix);
        }

        GLES30.glUniform1f(overlayShader.getUniformLocation("mirrorWeight"), 0);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        CommonUtils.checkGlError("glDrawArrays");
        GLES30.glDisableVertexAttribArray(overlayShader.getPositionLocation());
        GLES30.glDisableVertexAttribArray(overlayShader.getTexCoordLocation());
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glUseProgram(0);

        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
        //删除创建的纹理
        GLES20.glDeleteTextures(1, new int[] { texId1 }, 0);
    }

    /**
     * 将叠加纹理混合绘制到帧的FBO上
     */
    public void drawAsset(FrameInfo frameInfo, RenderManager renderManager, long timeStampNs) {
        //素材的宽高
        int assetWidth = frameInfo.getWidth();
        int assetHeight = frameInfo.getHeight();
        // This local shadows the field: it is the frame's destination, while this.fboId holds the
        // overlay drawn by drawOverlay, which must have run first for there to be anything to
        // blend.
        int fboId = frameInfo.getDestFramebuffer();

        if (!isSizeSupported(assetWidth, assetHeight)) {
            SmartLog.i(TAG, "width and height should not null, but width is :" + assetWidth + "\t height is: " + assetHeight);
            return;
        }
        //获取FBO的附属纹理
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, this.fboId);
        int[] param = new int[1];
        // Reads the name of the texture on colour attachment 0 of the overlay framebuffer, so no
        // texture id has to be stored between the two stages.
        GLES30.glGetFramebufferAttachmentParameteriv(GLES30.GL_FRAMEBUFFER, GLES30.GL_COLOR_ATTACHMENT0,
            GLES30.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, param, 0);
        int texId = param[0];

        SmartLog.d("renderXxx_Overlay", "onDrawFrame: texid: " + texId + " fboid: " + this.fboId);
        // 将纹理图片渲染到帧的buffer中
        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, fboId);

        // The viewport uses the render manager's size, while the projection below uses the frame's
        // size.
        GLES30.glViewport(0, 0, renderManager.getWidth(), renderManager.getHeight());

        // Maps x in 0..assetWidth and y in 0..assetHeight to -1..1, so for a 1920-wide frame x =
        // 960 lands at 0; the overlay's transform must therefore output frame pixels.
        Matrix.orthoM(orthoMatrix, 0, 0, assetWidth, 0, assetHeight, -1, 1);
        Matrix.multiplyMM(mvpMatrix, 0, orthoMatrix, 0, overlayProperty.getTransformMatrix(), 0);
        overlayShader.useProgram();

        GLES30.glEnable(GLES30.GL_BLEND);
        // Alpha-over blending: an overlay pixel with alpha 0.25 contributes 25% of its colour and
        // the frame keeps 75%.
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA);

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texId);

        vertexBuffer.position(0);
        GLES30.glEnableVertexAttribArray(overlayShader.getPositionLocation());
        CommonUtils.checkGlError("glEnableVertexAttribArray");
        GLES30.glVertexAttribPointer(overlayShader.getPositionLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
            vertexStride, vertexBuffer);
        CommonUtils.checkGlError("glVertexAttribPointer");

        texCoordBuffer.position(0);
        GLES30.glEnableVertexAttribArray(overlayShader.getTexCoordLocation());
        CommonUtils.checkGlError("glEnableVertexAttribArray");
        GLES30.glVertexAttribPointer(overlayShader.getTexCoordLocation(), coordsPerVertex, GLES30.GL_FLOAT, false,
            coordCount, texCoordBuffer);
        CommonUtils.checkGlError("glVertexAttribPointer");

        overlayShader.setMatrices(mvpMatrix, textureMatrix);

        GLES30.glUniform1f(overlayShader.getUniformLocation("mirrorWeight"), overlayProperty.mirrorWeight);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, vertexCount);
        CommonUtils.checkGlError("glDrawArrays");

        GLES30.glDisableVertexAttribArray(overlayShader.getPositionLocation());
        GLES30.glDisableVertexAttribArray(overlayShader.getTexCoordLocation());
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0);
        GLES30.glDisable(GLES30.GL_BLEND);
        GLES30.glUseProgram(0);

        GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, 0);
    }

    /**
     * 释放纹理
     */
    public void releaseTexture() {
        // -1 means drawOverlay never created a texture; an id of 0 is skipped too.
        if (overlayProperty.texId == -1) {
            SmartLog.i(TAG, " texture not create return now");
            return;
        }
        int[] textureTemp = new int[1];
        textureTemp[0] = overlayProperty.texId;
        SmartLog.i(TAG, "release texture:" + textureTemp[0]);
        if (textureTemp[0] != 0) {
            GLES30.glDeleteTextures(1, textureTemp, 0);
        }
    }
}
