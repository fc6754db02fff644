// Stand-in for the video-editor SDK's column content request to the vendor's material server (the HMS Video Editor SDK
// and its server are not served): no material server is reachable here, so the request cannot be sent and
// answers -1 ("inner failed") without calling its listener.
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.columncontent;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;

public class ColumnContentListReq {
    private final HttpCallBackListener listener;

    public ColumnContentListReq(HttpCallBackListener listener) {
        this.listener = listener;
    }

    public int columnContentReqAsync(ColumnContentListEvent event) {
        return -1;
    }
}
