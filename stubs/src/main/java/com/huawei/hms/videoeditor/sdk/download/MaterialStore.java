// Stand-in for the video-editor SDK's downloaded-material store (the HMS Video Editor SDK is not served):
// saves the material's record through MaterialStatsReporter.
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

public class MaterialStore {
    public boolean save(MaterialsCutContent content) {
        return new MaterialStatsReporter().saveMaterialsCutContent(content);
    }
}
