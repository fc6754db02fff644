// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: a loaded banner ad
// (never produced here, since every load answers "no ad").
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsBannerAd {
    View getView(Context context, BannerAdInteractionListener listener, KsAdVideoPlayConfig videoPlayConfig);

    interface BannerAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdClose();
    }
}
