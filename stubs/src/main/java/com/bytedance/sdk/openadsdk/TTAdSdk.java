// Stand-in for the Pangle (CSJ) ad SDK, which cannot be had here: entry point; init always
// answers as for an unknown app id (fail callback, posted on the main looper), never success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** Error code this stand-in reports for init (no ad service behind it). */
    public static final int INIT_ERROR_UNKNOWN_APP_ID = 4000;

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        final String appId = config == null ? null : config.getAppId();
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.fail(INIT_ERROR_UNKNOWN_APP_ID, "unknown app id: " + appId);
            }
        });
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
