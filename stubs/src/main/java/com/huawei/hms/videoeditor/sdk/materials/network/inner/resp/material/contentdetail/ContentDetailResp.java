// Stand-in for the video-editor SDK's content detail answer (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

import java.util.List;

public class ContentDetailResp extends HttpResponse {
    private List<MaterialsCutContent> contents;

    public List<MaterialsCutContent> getContents() {
        return contents;
    }
}
