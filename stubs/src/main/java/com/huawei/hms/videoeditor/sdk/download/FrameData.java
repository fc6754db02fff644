// Stand-in for the video-editor SDK's decoded frame (the HMS Video Editor SDK is not served): a bitmap and
// its display time in milliseconds.
package com.huawei.hms.videoeditor.sdk.download;

import android.graphics.Bitmap;

public class FrameData {
    public Bitmap bitmap;
    public int duration;

    public FrameData(Bitmap bitmap, int duration) {
        this.bitmap = bitmap;
        this.duration = duration;
    }
}
