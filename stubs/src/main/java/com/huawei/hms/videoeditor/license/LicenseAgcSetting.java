// Stand-in for the video-editor SDK's licence request settings (the HMS Video Editor SDK is not served): the
// values LicenseChecker builds, kept as given.
package com.huawei.hms.videoeditor.license;

import java.util.List;

public final class LicenseAgcSetting {
    final String apiKey;
    final String applicationId;
    final String packageName;
    final String certFingerprint;
    final String sdkVersion;
    final String region;
    final List<String> serviceUrls;

    private LicenseAgcSetting(Factory f) {
        apiKey = f.apiKey;
        applicationId = f.applicationId;
        packageName = f.packageName;
        certFingerprint = f.certFingerprint;
        sdkVersion = f.sdkVersion;
        region = f.region;
        serviceUrls = f.serviceUrls;
    }

    public static final class Factory {
        private String apiKey;
        private String applicationId;
        private String packageName;
        private String certFingerprint;
        private String sdkVersion;
        private String region;
        private List<String> serviceUrls;

        public Factory setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Factory setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Factory setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Factory setCertFingerprint(String certFingerprint) {
            this.certFingerprint = certFingerprint;
            return this;
        }

        public Factory setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Factory setRegion(String region) {
            this.region = region;
            return this;
        }

        public Factory setServiceUrls(List<String> serviceUrls) {
            this.serviceUrls = serviceUrls;
            return this;
        }

        public LicenseAgcSetting create() {
            return new LicenseAgcSetting(this);
        }
    }
}
