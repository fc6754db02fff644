/*
 * Holds one keyframe's audio volume on top of the base timestamp, and fills that volume from
 * neighbouring keyframes when asked to interpolate. It also writes itself to and reads itself from
 * an HVEDataKeyFrame draft, and copies from another keyframe.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataKeyFrame;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class AudioKeyFrame extends KeyFrame {

    private float volume;

    public AudioKeyFrame(long timeStamp) {
        super(timeStamp);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public void interpolate(KeyFrame previous, KeyFrame next) {
        // Neighbours of another KeyFrame subtype are treated as absent, so a mixed list degrades
        // to copying from whichever side is an AudioKeyFrame.
        AudioKeyFrame previousFrame = null;
        if (previous instanceof AudioKeyFrame) {
            previousFrame = (AudioKeyFrame) previous;
        }
        AudioKeyFrame nextFrame = null;
        if (next instanceof AudioKeyFrame) {
            nextFrame = (AudioKeyFrame) next;
        }
        if (previousFrame != null && nextFrame != null) {
            // Linear by timestamp: previous at 0 with volume 0.2, next at 1000 with 1.0, this at
            // 250 gives 0.2 + 250 * 0.8 / 1000 = 0.4.
            this.volume = interpolateFloat(timeStamp, previousFrame.timeStamp, nextFrame.timeStamp,
                previousFrame.volume, nextFrame.volume);
        } else if (previousFrame != null) {
            this.volume = previousFrame.volume;
        } else if (nextFrame != null) {
            this.volume = nextFrame.volume;
        } else {
            // With neither neighbour usable, the current volume is left unchanged.
            SmartLog.e("HVEAudioAssetKeyFrame", "interpolate failure");
        }
    }

    @Override
    void toDraft(HVEDataKeyFrame dataKeyFrame) {
        super.toDraft(dataKeyFrame);
        // Overwrites the base type set by super.toDraft, so super must be called first.
        dataKeyFrame.setType(1003);
        dataKeyFrame.setAudioAssetVolume(volume);
    }

    @Override
    public boolean fromDraft(HVEDataKeyFrame keyFrame) {
        super.fromDraft(keyFrame);
        // fromDraft reports success even when the draft carries no audio data; the volume is
        // whatever the draft getter returns.
        this.volume = keyFrame.getAudioAssetVolume();
        return true;
    }

    @Override
    public void copyFrom(KeyFrame from) {
        // The timestamp is copied even when the source is not an AudioKeyFrame; in that case only
        // the volume is kept as it was.
        super.copyFrom(from);
        if (from instanceof AudioKeyFrame) {
            this.volume = ((AudioKeyFrame) from).volume;
        } else {
            SmartLog.e("HVEAudioAssetKeyFrame", "copyFrom failure");
        }
    }
}
