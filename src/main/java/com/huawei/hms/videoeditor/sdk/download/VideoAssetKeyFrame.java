/*
 * Keyframe for video that adds a volume to the visible state its parent holds. Each override first
 * delegates to the parent and then handles volume, whether interpolating between neighbouring
 * frames, loading from and saving to the draft model, or copying from another keyframe.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;

public class VideoAssetKeyFrame extends VisibleAssetKeyFrame {
    /**
     * Stays 0.0 until it is set, interpolated, loaded or copied.
     */
    private float volume;

    public VideoAssetKeyFrame(long timeStamp, WeakReference<HuaweiVideoEditor> weakReference) {
        super(timeStamp, weakReference);
    }

    @Override
    public void interpolate(KeyFrame keyFrame, KeyFrame keyFrame2) {
        super.interpolate(keyFrame, keyFrame2);
        VideoAssetKeyFrame videoAssetKeyFrame = keyFrame instanceof VideoAssetKeyFrame ? (VideoAssetKeyFrame) keyFrame : null;
        VideoAssetKeyFrame videoAssetKeyFrame2 = keyFrame2 instanceof VideoAssetKeyFrame ? (VideoAssetKeyFrame) keyFrame2 : null;
        // With both neighbours present, the volume comes from interpolateFloat using this frame's
        // timestamp and the neighbours' timestamps and volumes. With only one present, that
        // neighbour's volume is copied. With neither, only an error is logged and the volume keeps
        // its old value.
        if (videoAssetKeyFrame != null && videoAssetKeyFrame2 != null) {
            this.volume = KeyFrame.interpolateFloat(this.timeStamp, videoAssetKeyFrame.timeStamp, videoAssetKeyFrame2.timeStamp, videoAssetKeyFrame.volume, videoAssetKeyFrame2.volume);
        } else if (videoAssetKeyFrame != null) {
            this.volume = videoAssetKeyFrame.volume;
        } else if (videoAssetKeyFrame2 != null) {
            this.volume = videoAssetKeyFrame2.volume;
        } else {
            SmartLog.e("HVEVideoAssetKeyFrame", "interpolate failure");
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return this.volume;
    }

    @Override
    public boolean fromDraft(HVEDataKeyFrame dataKeyFrame) {
        // Returns false, with the volume unchanged, when the parent load fails or the draft has no
        // video part.
        if (!super.fromDraft(dataKeyFrame) || dataKeyFrame.getVideoAssetKeyFrame() == null) {
            return false;
        }
        this.volume = dataKeyFrame.getVideoAssetKeyFrame().getVolume();
        return true;
    }

    @Override
    public void copyFrom(KeyFrame keyFrame) {
        super.copyFrom(keyFrame);
        if (keyFrame instanceof VideoAssetKeyFrame) {
            this.volume = ((VideoAssetKeyFrame) keyFrame).volume;
            return;
        }
        // A source that is not a video keyframe resets the volume to 1.0 and logs a warning; the
        // parent has already copied whatever visible state applies.
        this.volume = 1.0f;
        SmartLog.w("HVEVideoAssetKeyFrame", "copyFrom not completely, source keyframe isn't HVEVideoAssetKeyFrame");
    }

    @Override
    void toDraft(HVEDataKeyFrame dataKeyFrame) {
        super.toDraft(dataKeyFrame);
        // Runs after super.toDraft, so this type 1002 overwrites the 1001 the parent writes.
        dataKeyFrame.setType(1002);
        HVEDataKeyFrame.DataVideoAssetKeyFrame dataVideoAssetKeyFrame = new HVEDataKeyFrame.DataVideoAssetKeyFrame();
        // The visible state is written again, nested inside the video part, alongside the volume.
        dataVideoAssetKeyFrame.setVisibleAssetKeyFrame(super.convertToDraft());
        dataVideoAssetKeyFrame.setVolume(this.volume);
        dataKeyFrame.setVideoAssetKeyFrame(dataVideoAssetKeyFrame);
    }
}
