// Stand-in for the video-editor SDK's content detail request to the vendor's material server (the HMS Video Editor SDK
// and its server are not served): no material server is reachable here, so the request cannot be sent and
// answers -1 ("inner failed") without calling its listener.
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;

public class ContentDetailReq {
    private final HttpCallBackListener listener;

    public ContentDetailReq(HttpCallBackListener listener) {
        this.listener = listener;
    }

    public int columnDetailReqAsync(ContentDetailEvent event) {
        return -1;
    }
}
