// Stand-in for the Pangle (CSJ) ad SDK, which cannot be had here: constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    /** Scene an interstitial / reward video is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
