// Stand-in for HMS Core's dynamic module loader (only on the vendor's repository; no HMS Core is installed
// here): the app's own copy of a module is found from its meta-data
// "com.huawei.hms.client.service.name:<module>" as "<module>:<version>"; HMS Core's copy never loads.
package com.huawei.hms.feature.dynamic;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class DynamicModule {
    public static final int PREFER_REMOTE = 1;

    private final Context moduleContext;

    private DynamicModule(Context moduleContext) {
        this.moduleContext = moduleContext;
    }

    public Context getModuleContext() {
        return moduleContext;
    }

    /** The version of the module the app carries, 0 when it carries none. */
    public static int getLocalVersion(Context context, String moduleName) {
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null
                : info.metaData.get("com.huawei.hms.client.service.name:" + moduleName);
            String text = value == null ? "" : value.toString();
            int colon = text.lastIndexOf(':');
            return colon < 0 ? 0 : Integer.parseInt(text.substring(colon + 1));
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return 0;
        }
    }

    public static int getRemoteVersion(Context context, String moduleName) throws LoadingException {
        throw new LoadingException("HMS Core is not installed", moduleName);
    }

    public static DynamicModule load(Context context, int policy, String moduleName) throws LoadingException {
        throw new LoadingException("HMS Core is not installed", moduleName);
    }

    public static class LoadingException extends Exception {
        private final Bundle bundle = new Bundle();

        public LoadingException(String message, String moduleName) {
            super(message);
            bundle.putString("module", moduleName);
        }

        public Bundle getBundle() {
            return bundle;
        }
    }
}
