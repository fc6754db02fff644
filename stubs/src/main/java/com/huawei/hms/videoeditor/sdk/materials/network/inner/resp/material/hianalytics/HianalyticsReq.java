// Stand-in for the video-editor SDK's "pot" request to the vendor's material server (the HMS Video Editor SDK
// and its server are not served): no material server is reachable here, so the request cannot be sent and
// answers -1 ("inner failed") without calling its listener.
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;

public class HianalyticsReq {
    private final HttpCallBackListener listener;

    public HianalyticsReq(HttpCallBackListener listener) {
        this.listener = listener;
    }

    public int hianalyticsReqAsync(HianalyticsEvent event) {
        return -1;
    }
}
