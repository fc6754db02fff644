// Stand-in for the video-editor SDK's timeline effect (the HMS Video Editor SDK is not served): its start on
// the timeline and the editor it belongs to.
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HVEKeyFrameAbility;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public abstract class HVEEffect implements HVEKeyFrameAbility {
    private final WeakReference<HuaweiVideoEditor> weakEditor;
    protected long startTime;

    protected HVEEffect(HuaweiVideoEditor editor, long startTime) {
        this.weakEditor = new WeakReference<>(editor);
        this.startTime = startTime;
    }

    public WeakReference<HuaweiVideoEditor> getWeakEditor() {
        return weakEditor;
    }

    public long getStartTime() {
        return startTime;
    }
}
