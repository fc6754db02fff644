// Stand-in for HMS HiAnalytics (com.huawei.hms:stats, only on the vendor's repository; nothing is sent): logs
// the events it is given.
package com.huawei.hms.hatool;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;

public final class HmsHiAnalyticsUtils {
    private HmsHiAnalyticsUtils() {
    }

    public static void init(Context context, boolean a, boolean b, boolean c, String url, String appId) {
        Log.d("HmsHiAnalyticsUtils", "init for " + appId);
    }

    public static void onEvent(int type, String eventId, LinkedHashMap<String, String> data) {
        Log.d("HmsHiAnalyticsUtils", type + " " + eventId + " " + data);
    }

    public static void onReport() {
    }
}
