// Stand-in for the Pangle (CSJ) ad SDK, which cannot be had here: ad loader and its load
// listeners. Every load answers "no ad" through the listener's error callback, posted on the main looper.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TTAdNative {
    /** Error code this stand-in reports for every load (there is no ad service behind it). */
    public static final int ERROR_NO_AD = 20001;

    TTAdNative() {
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);

        @Deprecated
        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached(TTRewardVideoAd ad);

        @Deprecated
        void onRewardVideoCached();
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * Unlike the real SDK, which requests an ad and may load one, every loader here posts a
     * failure with ERROR_NO_AD; the slot only feeds the message and the timeout is ignored.
     */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMillis) {
        final String message = noAdMessage(adSlot);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, message));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        postNoAd(adSlot, listener);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        postNoAd(adSlot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final String message = noAdMessage(adSlot);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, message);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final String message = noAdMessage(adSlot);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, message);
            }
        });
    }

    private static void postNoAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        final String message = noAdMessage(adSlot);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, message);
            }
        });
    }

    private static String noAdMessage(AdSlot adSlot) {
        return "no ad (code id " + (adSlot == null ? null : adSlot.getCodeId()) + ")";
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
