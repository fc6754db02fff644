// Stand-in for the video-editor SDK's crop undo record (the HMS Video Editor SDK is not served): the asset's
// key frames before and after.
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;

import java.util.Collections;
import java.util.List;

public class CutDiff {
    final List<KeyFrame> before;
    final List<KeyFrame> after;

    public CutDiff(List<KeyFrame> before, List<KeyFrame> after) {
        this.before = before;
        this.after = after;
    }

    /** Copies of the asset's key frames. */
    public static List<KeyFrame> snapshotKeyFrames(HVEVisibleAsset asset) {
        KeyFrameHolder holder = asset.getKeyFrameHolder();
        return holder == null ? Collections.<KeyFrame>emptyList() : holder.copyKeyFrames();
    }
}
