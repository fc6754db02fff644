// Stand-in for the video-editor SDK's child column answer (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.materials;

import java.util.List;

public class HVEChildColumnResponse {
    private List<HVEMaterialInfo> materialInfoList;

    public List<HVEMaterialInfo> getMaterialInfoList() {
        return materialInfoList;
    }

    public HVEChildColumnResponse(List<HVEMaterialInfo> materialInfoList) {
        this.materialInfoList = materialInfoList;
    }

}
