// Stand-in for the video-editor SDK's content detail request (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;

import java.util.List;

public class ContentDetailEvent extends HttpEvent {
    private List<String> idList;
    private boolean needCache;

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    public String toString() {
        return "ContentDetailEvent{idList=" + idList + ", needCache=" + needCache + ", dataFrom=" + getDataFrom() + '}';
    }

}
