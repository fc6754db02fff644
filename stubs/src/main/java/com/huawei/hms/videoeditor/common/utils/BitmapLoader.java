// Stand-in for the video-editor SDK's bitmap and reflection helpers (the HMS Video Editor SDK is not served):
// BitmapFactory and java.lang.reflect.
package com.huawei.hms.videoeditor.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.lang.reflect.Method;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap load(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap decode(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap decodeStream(InputStream in) {
        return BitmapFactory.decodeStream(in);
    }

    /** The named method of the named class, or null when either is missing. */
    public static Method getMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** The method's result, or null when it is missing or fails. */
    public static Object invokeMethod(Method method, Object target, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }
}
