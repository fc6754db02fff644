// Stand-in for the video-editor SDK's video lane (the HMS Video Editor SDK is not served): its assets in order.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.util.ArrayList;
import java.util.List;

public class HVEVideoLane {
    private final HuaweiVideoEditor editor;
    private final List<HVEAsset> assets = new ArrayList<>();

    public HVEVideoLane(HuaweiVideoEditor editor) {
        this.editor = editor;
    }

    public HuaweiVideoEditor getEditor() {
        return editor;
    }

    public HVEAsset getAssetByIndex(int index) {
        return index >= 0 && index < assets.size() ? assets.get(index) : null;
    }
}
