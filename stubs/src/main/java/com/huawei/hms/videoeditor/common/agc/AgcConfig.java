// Stand-in for the video-editor SDK's app configuration (the HMS Video Editor SDK is not served): the host's
// context and its AppGallery Connect values; no AGC account here, so the keys and tokens are empty.
package com.huawei.hms.videoeditor.common.agc;

import android.content.Context;

import java.io.File;

public final class AgcConfig {
    private static final AgcConfig INSTANCE = new AgcConfig();

    private Context context;
    private HVEApplicationSetting applicationSetting;

    private AgcConfig() {
    }

    public static AgcConfig getInstance() {
        return INSTANCE;
    }

    /** The host gives its context (and optionally its application setting) before using the SDK. */
    public void init(Context context, HVEApplicationSetting setting) {
        this.context = context.getApplicationContext();
        this.applicationSetting = setting;
    }

    public Context getContext() {
        return context;
    }

    public HVEApplicationSetting getApplicationSetting() {
        return applicationSetting;
    }

    public String getApiKey() {
        return "";
    }

    public String getAccessToken() {
        return "";
    }

    public String getAppId() {
        return applicationSetting == null ? "" : applicationSetting.getAppId();
    }

    public String getTargetId() {
        return getAppId();
    }

    public String getFilePrefix() {
        return "";
    }

    public String getDataDirPrefix() {
        return "";
    }

    public String getStorageSubDir() {
        return "";
    }

    public String getRootPath() {
        return context.getFilesDir() + File.separator;
    }
}
