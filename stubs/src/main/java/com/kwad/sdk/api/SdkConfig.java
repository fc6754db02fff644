// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: init settings.
package com.kwad.sdk.api;

/**
 * Only the app id and the two callbacks are kept, for KsAdSDK to read; appName, showNotification
 * and debug are dropped, though the real SDK's config keeps them.
 */
public final class SdkConfig {
    private final String appId;
    private final KsInitCallback initCallback;
    private final KsInitCallback startCallback;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.initCallback = builder.initCallback;
        this.startCallback = builder.startCallback;
    }

    String getAppId() {
        return appId;
    }

    KsInitCallback getInitCallback() {
        return initCallback;
    }

    KsInitCallback getStartCallback() {
        return startCallback;
    }

    public static final class Builder {
        private String appId;
        private KsInitCallback initCallback;
        private KsInitCallback startCallback;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            this.startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
