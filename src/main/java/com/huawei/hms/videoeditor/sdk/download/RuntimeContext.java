/*
 * Static holder for the application context, a device-protected context, a fallback files path and
 * a boot state. SpStoreManager reads isDirectBoot and the contexts to choose where its preference
 * files are opened.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;

/**
 * Holds the android contexts
 */
public final class RuntimeContext {
    private static Context appContext;

    private static Context deviceProtectedContext;

    private static String fallbackFilesPath = "";

    private static RuntimeContext.BootState bootState = RuntimeContext.BootState.INIT;

    public static void setAppContext(Context appContext) {
        RuntimeContext.appContext = appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }


    public static Context getDeviceProtectedContext() {
        return deviceProtectedContext;
    }

    public static String getFilesDirPath() {
        // Falls back to the path set through setFallbackFilesPath when there is no app context or
        // it reports no files directory.
        if (appContext == null || appContext.getFilesDir() == null) {
            return fallbackFilesPath;
        }
        return appContext.getFilesDir().getPath();
    }

    public static void setFallbackFilesPath(String fallbackFilesPath) {
        RuntimeContext.fallbackFilesPath = fallbackFilesPath;
    }

    public static boolean isDirectBoot() {
        return bootState == RuntimeContext.BootState.DIRECT_BOOT;
    }

    private static enum BootState {
        INIT,
        DIRECT_BOOT,
        READY;

        private BootState() {
        }
    }
}
