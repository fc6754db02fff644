// Stand-in for the video-editor SDK's string helpers (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.util;

import android.text.TextUtils;

public final class StringUtil {
    private StringUtil() {
    }

    /** The part from start to end, or "" when the range does not fit the string. */
    public static String substring(String s, int start, int end) {
        if (s == null || start < 0 || end > s.length() || start > end) {
            return "";
        }
        return s.substring(start, end);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
