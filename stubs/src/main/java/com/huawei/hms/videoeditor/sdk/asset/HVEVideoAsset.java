// Stand-in for the video-editor SDK's video asset (the HMS Video Editor SDK is not served): a visible asset
// that may play along a speed curve.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.download.CurveNode;

import java.util.List;

public abstract class HVEVideoAsset extends HVEVisibleAsset {
    protected List<CurveNode> speedCurvePoints;

    protected HVEVideoAsset(HuaweiVideoEditor editor, int width, int height) {
        super(editor, width, height);
    }

    /** The speed curve, or null when the asset plays at a constant speed. */
    public List<CurveNode> getSpeedCurvePoints() {
        return speedCurvePoints;
    }
}
