// Stand-in for the video-editor SDK's download address request (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;

public class DownLoadUrlEvent extends HttpEvent {
    private String id;
    private String targetId;

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
