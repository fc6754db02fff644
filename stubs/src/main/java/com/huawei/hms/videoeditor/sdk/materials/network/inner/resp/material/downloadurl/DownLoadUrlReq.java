// Stand-in for the video-editor SDK's download address request to the vendor's material server (the HMS Video Editor SDK
// and its server are not served): no material server is reachable here, so the request cannot be sent and
// answers -1 ("inner failed") without calling its listener.
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;

public class DownLoadUrlReq {
    private final HttpCallBackListener listener;

    public DownLoadUrlReq(HttpCallBackListener listener) {
        this.listener = listener;
    }

    public int downloadUrlReqAsync(DownLoadUrlEvent event) {
        return -1;
    }
}
