// Stand-in for the video-editor SDK's close helper (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.common.utils;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing more to do with a stream that fails to close
            }
        }
    }
}
