// Stand-in for the video-editor SDK's draft lane (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

import java.util.List;

public class HVEDataLane {
    private List<HVEDataAsset> assetList;

    public List<HVEDataAsset> getAssetList() {
        return assetList;
    }
}
