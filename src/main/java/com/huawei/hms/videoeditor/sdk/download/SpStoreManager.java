/*
 * Singleton wrapper over SharedPreferences that picks which context opens each named file. Names
 * registered in deviceProtectedNames use the device-protected context, falling back to the app
 * context. During direct boot a new name is registered and recorded in the sp_context_map file.
 * Other names use the app context.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences store
 */
final class SpStoreManager {
    private static final SpStoreManager instance = new SpStoreManager();

    private static final String SP_CONTEXT_MAP = "sp_context_map";

    /**
     * Process-wide set of file names routed to the device-protected context; the shown code only
     * adds to it.
     */
    private static final Set<String> deviceProtectedNames = new HashSet<>();

    private SpStoreManager() {
    }

    static SpStoreManager getInstance() {
        return instance;
    }

    /**
     * Write failures are logged rather than thrown, and apply() writes to disk asynchronously.
     */
    void putString(String fileName, String key, String value) {
        try {
            SharedPreferences sharedPref = getPreferences(fileName);
            if (sharedPref == null) {
                return;
            }
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            SmartLog.e("SPStoreMgr", "put failed.", e);
        }
    }

    String getString(String fileName, String key, String defValue) {
        SharedPreferences sharedPref = getPreferences(fileName);
        if (sharedPref == null) {
            return defValue;
        }
        return sharedPref.getString(key, defValue);
    }

    private SharedPreferences getPreferences(String spName) {
        SharedPreferences sharedPref;
        String realSpName = spName;
        // A name that CommonUtils treats as empty maps to default_sp.
        if (CommonUtils.isEmpty(spName)) {
            realSpName = "default_sp";
        }
        if (deviceProtectedNames.contains(realSpName)) {
            Context context = RuntimeContext.getDeviceProtectedContext();
            if (context == null) {
                context = RuntimeContext.getAppContext();
            }
            if (context != null) {
                return context.getSharedPreferences(realSpName, Context.MODE_PRIVATE);
            } else {
                LogBuilder.logConcat("getDeviceProtectedStorageContext failed.spName=", spName, "SPStoreMgr");
            }
        } else {
            if (RuntimeContext.isDirectBoot()) {
                // Registering before putString matters. putString re-enters this method for
                // sp_context_map, which registers that name too, so the next nested call finds it
                // in the set and the recursion stops after two nested calls.
                deviceProtectedNames.add(spName);
                putString(SP_CONTEXT_MAP, spName, "true");
                SmartLog.i("SPStoreMgr", "use DeviceProtectedStorageContext,spName=" + spName);
                Context context = RuntimeContext.getDeviceProtectedContext();
                if (context == null) {
                    context = RuntimeContext.getAppContext();
                }
                if (context != null) {
                    return context.getSharedPreferences(realSpName, Context.MODE_PRIVATE);
                } else {
                    LogBuilder.logConcat("getDeviceProtectedStorageContext failed.spName=", spName, "SPStoreMgr");
                }
            }
        }
        // Reached when neither context is usable in the branches above, or for unregistered names
        // outside direct boot.
        sharedPref = RuntimeContext.getAppContext().getSharedPreferences(realSpName, Context.MODE_PRIVATE);
        return sharedPref;
    }
}
