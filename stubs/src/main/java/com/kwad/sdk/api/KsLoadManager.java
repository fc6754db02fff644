// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: ad loader and its load
// listeners. Every load answers "no ad" through the listener's onError, posted on the main looper.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Unlike the real SDK, which fetches ads from its service, no success callback or onRequestResult
 * ever runs; of the scene only the pos id is read, for the error message.
 */
public final class KsLoadManager {
    /** Error code this stand-in reports for every load (there is no ad service behind it). */
    public static final int ERROR_NO_AD = 40003;

    KsLoadManager() {
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(KsBannerAd bannerAd);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        final String msg = noAdMessage(scene);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, msg);
            }
        });
    }

    public void loadBannerAd(KsScene scene, final BannerAdListener listener) {
        final String msg = noAdMessage(scene);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, msg);
            }
        });
    }

    public void loadFeedAd(KsScene scene, final FeedAdListener listener) {
        final String msg = noAdMessage(scene);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, msg);
            }
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        final String msg = noAdMessage(scene);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, msg);
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        final String msg = noAdMessage(scene);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, msg);
            }
        });
    }

    /**
     * A null scene gives the message "no ad (pos id null)" instead of failing.
     */
    private static String noAdMessage(KsScene scene) {
        return "no ad (pos id " + (scene == null ? "null" : String.valueOf(scene.getPosId())) + ")";
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
