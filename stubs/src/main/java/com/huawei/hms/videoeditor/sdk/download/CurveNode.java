// Stand-in for the video-editor SDK's speed-curve point (the HMS Video Editor SDK is not served): a source
// time and the time it plays at.
package com.huawei.hms.videoeditor.sdk.download;

public class CurveNode {
    private final long sourceTime;
    private final long actualTime;

    public CurveNode(long sourceTime, long actualTime) {
        this.sourceTime = sourceTime;
        this.actualTime = actualTime;
    }

    public long getSourceTime() {
        return sourceTime;
    }

    public long getActualTime() {
        return actualTime;
    }
}
