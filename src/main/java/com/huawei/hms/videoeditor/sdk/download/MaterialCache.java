/*
 * Wraps one SharedPreferences file per name behind a cached instance, storing and reading long
 * values. getInstance creates the wrapper for a name on the first request and returns the same
 * object afterwards. When no preferences could be opened, putLong does nothing and getLong returns
 * the supplied default.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class MaterialCache {
    private static volatile Map<String, MaterialCache> instances = new HashMap<>();
    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;

    private MaterialCache(String str) {
        // An empty name selects the default preferences; any other name opens that file with mode
        // 0 (private), but only when the library context is non-null.
        if (CommonUtils.isEmpty(str)) {
            this.preferences =
                    PreferenceManager.getDefaultSharedPreferences(HVEEditorLibraryApplication.getContext());

        } else if (HVEEditorLibraryApplication.getContext() != null) {
            this.preferences = HVEEditorLibraryApplication.getContext().getSharedPreferences(str, 0);
        }
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            this.editor = sharedPreferences.edit();
        }
    }

    public static synchronized MaterialCache getInstance(String str) {
        if (instances.get(str) == null) {
            synchronized (MaterialCache.class) {
                if (instances.get(str) == null) {
                    instances.put(str, new MaterialCache(str));
                }
            }
        }
        return instances.get(str);
    }

    public void putLong(String key, long j) {
        SharedPreferences.Editor editor2 = this.editor;
        if (editor2 == null) {
            return;
        }
        // apply() updates the in-memory values at once and writes to disk in the background, with
        // no success flag.
        editor2.putLong(key, j).apply();
    }

    public long getLong(String str, long j) {
        try {
            SharedPreferences sharedPreferences = this.preferences;
            return sharedPreferences != null ? sharedPreferences.getLong(str, j) : j;
        } catch (Exception e) {
            LogBuilder.logObject("get long value failed, key=", str, "SP_SPManager");
            return j;
        }
    }
}
