// Stand-in for the video-editor SDK's column content answer (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.columncontent;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.videoeditor.materials.HVEMaterialInfo;

import java.util.List;

public class ColumnContentListResp extends HttpResponse {
    private boolean fromNetWork;
    private List<HVEMaterialInfo> materialInfoList;

    public boolean isFromNetWork() {
        return fromNetWork;
    }

    public void setFromNetWork(boolean fromNetWork) {
        this.fromNetWork = fromNetWork;
    }

    public List<HVEMaterialInfo> getMaterialInfoList() {
        return materialInfoList;
    }
}
