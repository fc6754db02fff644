package com.wu.media.utils;

import android.os.Build;

public class AndroidQUtil {

    /** Android 10 (Q) or later, where scoped storage applies. */
    public static boolean isAndroidQ() {
        // SDK_INT is the level the device runs, not the app's targetSdkVersion.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
