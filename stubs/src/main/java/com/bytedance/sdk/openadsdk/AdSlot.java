// Stand-in for the Pangle (CSJ) ad SDK, which cannot be had here: describes one ad request.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private final String codeId;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Size in dp of an express (template) ad; height 0 means "as high as it needs". */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        /** Size in px of a splash ad. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
