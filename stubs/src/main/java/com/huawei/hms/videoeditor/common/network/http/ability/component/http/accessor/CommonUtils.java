// Stand-in for the video-editor SDK's shared helpers (the HMS Video Editor SDK is not served): text checks,
// GL buffer and texture helpers, canvas fitting and the key frame value interpolation its key frames call.
package com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.asset.EditAbility;
import com.huawei.hms.videoeditor.sdk.bean.HVERelativeSize;
import com.huawei.hms.videoeditor.sdk.bean.HVESize;
import com.huawei.hms.videoeditor.sdk.download.EffectKeyFrame;
import com.huawei.hms.videoeditor.sdk.download.KeyFrame;
import com.huawei.hms.videoeditor.sdk.download.VisibleAssetKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.Charset;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** The SDK's error code for a failed HTTP call: its own code. */
    public static int getErrorCode(int httpErrorCode) {
        return httpErrorCode;
    }

    /** The charset's canonical name, or UTF-8 for a blank or unknown one. */
    public static String normalizeCharset(String charset) {
        try {
            return TextUtils.isEmpty(charset) ? "UTF-8" : Charset.forName(charset.trim()).name();
        } catch (IllegalArgumentException e) {
            return "UTF-8";
        }
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords).position(0);
        return buffer;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            SmartLog.e("CommonUtils", op + ": glError " + error);
        }
    }

    public static void deleteTexture(int texture) {
        GLES20.glDeleteTextures(1, new int[] {texture}, 0);
    }

    public static int createTexture(Buffer pixels, int width, int height, int format) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, pixels);
        return textures[0];
    }

    public static void updateTexture(Buffer pixels, int texture, int width, int height, int format) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, format, GLES20.GL_UNSIGNED_BYTE, pixels);
    }

    /** Width and height of a width x height picture scaled to fit the canvas, keeping its aspect. */
    public static float[] fitInCanvas(float canvasWidth, float canvasHeight, float width, float height) {
        if (width <= 0 || height <= 0) {
            return new float[] {0, 0};
        }
        float scale = Math.min(canvasWidth / width, canvasHeight / height);
        return new float[] {width * scale, height * scale};
    }

    public static void interpolateIntValue(long time, EffectKeyFrame previous, EffectKeyFrame next, String key,
        EffectKeyFrame target) {
        boolean hasPrevious = previous.hasIntValue(key);
        boolean hasNext = next.hasIntValue(key);
        if (hasPrevious && hasNext) {
            target.putInt(key, KeyFrame.interpolateInt(time, previous.getTimeStamp(), next.getTimeStamp(),
                previous.getIntValue(key), next.getIntValue(key)));
        } else if (hasPrevious) {
            target.putInt(key, previous.getIntValue(key));
        } else if (hasNext) {
            target.putInt(key, next.getIntValue(key));
        }
    }

    public static void interpolateFloatValue(long time, EffectKeyFrame previous, EffectKeyFrame next, String key,
        EffectKeyFrame target) {
        boolean hasPrevious = previous.hasFloatValue(key);
        boolean hasNext = next.hasFloatValue(key);
        if (hasPrevious && hasNext) {
            target.putFloat(key, KeyFrame.interpolateFloat(time, previous.getTimeStamp(), next.getTimeStamp(),
                previous.getFloatValue(key), next.getFloatValue(key)));
        } else if (hasPrevious) {
            target.putFloat(key, previous.getFloatValue(key));
        } else if (hasNext) {
            target.putFloat(key, next.getFloatValue(key));
        }
    }

    /** Size, base size, relative base size and opacity between the neighbours, or those of the one present. */
    public static void interpolateEditAbility(long time, VisibleAssetKeyFrame previous, VisibleAssetKeyFrame next,
        VisibleAssetKeyFrame target) {
        if (previous == null && next == null) {
            return;
        }
        VisibleAssetKeyFrame a = previous != null ? previous : next;
        VisibleAssetKeyFrame b = next != null ? next : previous;
        long from = a.getTimeStamp();
        long to = b.getTimeStamp();
        EditAbility ea = a.getEditAbility();
        EditAbility eb = b.getEditAbility();
        EditAbility result = target.getEditAbility();
        HVESize sa = ea.getCurrentSize();
        HVESize sb = eb.getCurrentSize();
        if (sa != null && sb != null) {
            result.setSize(KeyFrame.interpolateFloat(time, from, to, sa.width, sb.width),
                KeyFrame.interpolateFloat(time, from, to, sa.height, sb.height));
        }
        HVESize ba = ea.getBaseSize();
        HVESize bb = eb.getBaseSize();
        if (ba != null && bb != null) {
            result.setBaseSize(KeyFrame.interpolateFloat(time, from, to, ba.width, bb.width),
                KeyFrame.interpolateFloat(time, from, to, ba.height, bb.height));
        }
        HVERelativeSize ra = ea.getBaseRelativeSize();
        HVERelativeSize rb = eb.getBaseRelativeSize();
        if (ra != null && rb != null) {
            result.setBaseRation(KeyFrame.interpolateFloat(time, from, to, ra.xRation, rb.xRation),
                KeyFrame.interpolateFloat(time, from, to, ra.yRation, rb.yRation));
        }
        target.setOpacity(KeyFrame.interpolateFloat(time, from, to, a.getOpacity(), b.getOpacity()));
    }
}
