// Stand-in for the video-editor SDK's draft timeline (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

public class HVEDataTimeLine {
    private HVEDataLane videoCoverLane;
    private long duration;

    public HVEDataLane getVideoCoverLane() {
        return videoCoverLane;
    }

    public long getDuration() {
        return duration;
    }
}
