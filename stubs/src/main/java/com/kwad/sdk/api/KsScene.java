// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: describes one ad request.
package com.kwad.sdk.api;

public final class KsScene {
    private final long posId;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
    }

    long getPosId() {
        return posId;
    }

    public static final class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public Builder screenOrientation(int screenOrientation) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
