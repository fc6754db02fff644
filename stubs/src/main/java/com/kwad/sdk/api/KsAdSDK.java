// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: entry point. init accepts the
// config but its init callback always answers as for an unknown app id (onFail, posted on the main
// looper), never onSuccess; getLoadManager() answers every load with onError.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    /** Error code this stand-in reports for init and start (no ad service behind it). */
    public static final int ERROR_UNKNOWN_APP_ID = 40001;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    private KsAdSDK() {
    }

    /** Returns true: the request is taken; the outcome comes through the init callback. */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        if (sdkConfig != null) {
            postFail(sdkConfig.getInitCallback(), sdkConfig.getAppId());
        }
        return true;
    }

    public static void start() {
        if (config != null) {
            postFail(config.getStartCallback(), config.getAppId());
        }
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    private static void postFail(final KsInitCallback callback, final String appId) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(ERROR_UNKNOWN_APP_ID, "unknown app id: " + appId);
            }
        });
    }
}
