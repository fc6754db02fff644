// Stand-in for the video-editor SDK's analytics app info (the HMS Video Editor SDK is not served; nothing is
// sent): of the values HaDeviceInfo reads, the app id is the one read back.
package com.huawei.hms.videoeditor.sdk.hianalytics;

public class AppInfo {
    private final String appId;

    public AppInfo() {
        this(null, null, null, null, false, null);
    }

    public AppInfo(String packageName, String appId, String appVersion, String appVersionName, boolean proxyMode,
        String countryCode) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
