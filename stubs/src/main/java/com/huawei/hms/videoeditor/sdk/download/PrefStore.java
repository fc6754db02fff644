// Stand-in for the video-editor SDK's named preference store (the HMS Video Editor SDK is not served): one
// SharedPreferences file through SpStoreManager.
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;

public class PrefStore {
    private final Context context;
    private final String name;

    public PrefStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getString(String key, String defValue) {
        return SpStoreManager.getInstance().getString(name, key, defValue);
    }

    public void putString(String key, String value) {
        SpStoreManager.getInstance().putString(name, key, value);
    }

    public void clear() {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
