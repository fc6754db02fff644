// Stand-in for the video-editor SDK's licence manager and the vendor's licence service behind it (neither is
// served): init accepts a setting that names a service URL; the service grants no licence, so every check
// answers "2001" (not authorised).
package com.huawei.hms.videoeditor.license;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class LicenseManager {
    private static final LicenseManager INSTANCE = new LicenseManager();

    private final Map<String, LicenseAgcSetting> settings = new HashMap<>();

    private LicenseManager() {
    }

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /** "0" when the SDK is registered, "2002" (parameter error) without a context or service URL. */
    public synchronized String init(Context context, LicenseAgcSetting setting, String sdkName, String accessToken) {
        if (context == null || setting == null || setting.serviceUrls == null || setting.serviceUrls.isEmpty()) {
            return "2002";
        }
        settings.put(sdkName, setting);
        return "0";
    }

    /** "2002" for an SDK never initialised; otherwise the service's answer, which is always a refusal. */
    public synchronized String checkIsAuthorized(String sdkName, String level) {
        if (!settings.containsKey(sdkName)) {
            return "2002";
        }
        return "2001";
    }
}
