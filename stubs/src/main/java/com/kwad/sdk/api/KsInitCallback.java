// Stand-in for the Kuaishou (kwad) ad SDK, which cannot be had here: init / start result.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
