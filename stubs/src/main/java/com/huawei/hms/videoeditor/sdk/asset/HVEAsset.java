// Stand-in for the video-editor SDK's timeline asset (the HMS Video Editor SDK is not served): its place on
// the timeline (start, trim-in, speed) and the editor it belongs to.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HVEKeyFrameAbility;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public abstract class HVEAsset implements HVEKeyFrameAbility {
    protected final WeakReference<HuaweiVideoEditor> editorReference;
    protected long startTime;
    protected long trimIn;
    protected float speed = 1.0f;

    protected HVEAsset(HuaweiVideoEditor editor) {
        this.editorReference = new WeakReference<>(editor);
    }

    public WeakReference<HuaweiVideoEditor> getEditorReference() {
        return editorReference;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public float getSpeed() {
        return speed;
    }

    /** The asset's own time at a timeline time: trim-in plus the elapsed timeline time times the speed. */
    public long getRelativeTime(long timelineTime, float speed) {
        return trimIn + (long) ((timelineTime - startTime) * speed);
    }
}
