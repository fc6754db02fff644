// Stand-in for the video-editor SDK's editor (the HMS Video Editor SDK is not served; no rendering here): its
// timeline, canvas size and the key frames added to it.
package com.huawei.hms.videoeditor.sdk;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class HuaweiVideoEditor {
    private final HVETimeLine timeLine = new HVETimeLine();
    private final int canvasWidth;
    private final int canvasHeight;
    private final List<Long> keyFrameTimes = new ArrayList<>();

    public HuaweiVideoEditor(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public HVETimeLine getTimeLine() {
        return timeLine;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    /** Records the timeline time of a key frame an owner added. */
    public void onKeyFrameAdded(HVEKeyFrameAbility owner, long time) {
        keyFrameTimes.add(time);
    }

    public interface ImageCallback {
        void onSuccess(Bitmap bitmap, long timestamp);

        void onFail(int errorCode);
    }
}
