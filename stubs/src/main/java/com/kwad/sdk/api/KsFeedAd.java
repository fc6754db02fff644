// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: a loaded feed ad
// (never produced here, since every load answers "no ad").
package com.kwad.sdk.api;

import android.view.View;

public interface KsFeedAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void render(AdRenderListener listener);

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onDownloadTipsDialogShow();

        void onDislikeClicked();

        void onDownloadTipsDialogDismiss();
    }

    interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }
}
