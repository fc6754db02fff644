// Stand-in for the video-editor SDK's material "pot" request (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;

public class HianalyticsEvent extends HttpEvent {
    private String contentId;
    private int dotType;
    private String targetId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
