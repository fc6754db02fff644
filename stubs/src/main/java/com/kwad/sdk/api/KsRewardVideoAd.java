// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: a loaded reward video ad
// (never produced here, since every load answers "no ad").
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsAdVideoPlayConfig videoPlayConfig);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long skipTime);

        void onVideoPlayStart();

        void onExtraRewardVerify(int rewardType);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify(Map<String, Object> rewardVerify);
    }
}
