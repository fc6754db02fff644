// Stand-in for the video-editor SDK's timeline (the HMS Video Editor SDK is not served): the playhead time.
package com.huawei.hms.videoeditor.sdk;

public class HVETimeLine {
    private long currentTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
