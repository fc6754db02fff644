// Stand-in for the video-editor SDK's key frame owner contract (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk;

import com.huawei.hms.videoeditor.sdk.download.KeyFrame;

public interface HVEKeyFrameAbility {
    /** A key frame of the owner's own kind at the time. */
    KeyFrame createKeyFrame(long time);

    /** Writes the owner's current state into the key frame. */
    void saveToKeyFrame(KeyFrame keyFrame);

    /** Sets the owner's state at the time from the key frames around it (either may be null). */
    void restoreFromKeyFrame(long time, KeyFrame previous, KeyFrame next);

    void onTravelKeyFrame(KeyFrame keyFrame, int index);
}
