// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: video play options of an ad.
package com.kwad.sdk.api;

public final class KsAdVideoPlayConfig {
    private KsAdVideoPlayConfig() {
    }

    public static final class Builder {
        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
