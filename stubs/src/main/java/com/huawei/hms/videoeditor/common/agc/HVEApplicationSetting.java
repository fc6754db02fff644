// Stand-in for the video-editor SDK's application setting (the HMS Video Editor SDK is not served): app id,
// package name and signing-certificate fingerprint of the host.
package com.huawei.hms.videoeditor.common.agc;

import android.content.Context;

public final class HVEApplicationSetting {
    private final String appId;
    private final String packageName;
    private final String certFingerprint;

    public HVEApplicationSetting(String appId, String packageName, String certFingerprint) {
        this.appId = appId;
        this.packageName = packageName;
        this.certFingerprint = certFingerprint;
    }

    /** The host's own values: its package; no AGC app id or fingerprint is configured here. */
    public static HVEApplicationSetting fromResource(Context context) {
        return new HVEApplicationSetting("", context.getPackageName(), "");
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCertFingerprint() {
        return certFingerprint;
    }
}
