// Stand-in for the video-editor SDK's analytics app info (the HMS Video Editor SDK is not served; nothing is sent): the values HaDeviceInfo reads.
package com.huawei.hms.videoeditor.sdk.hianalytics;

public class AppInfo {
    private final String packageName;
    private final String appId;
    private final String appVersion;
    private final String appVersionName;
    private final boolean proxyMode;
    private final String countryCode;

    public AppInfo() {
        this(null, null, null, null, false, null);
    }

    public AppInfo(String packageName, String appId, String appVersion, String appVersionName, boolean proxyMode,
        String countryCode) {
        this.packageName = packageName;
        this.appId = appId;
        this.appVersion = appVersion;
        this.appVersionName = appVersionName;
        this.proxyMode = proxyMode;
        this.countryCode = countryCode;
    }

    public String getAppId() {
        return appId;
    }
}
