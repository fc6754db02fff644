// Stand-in for the video-editor SDK's request-source flag (the HMS Video Editor SDK is not served; nothing is sent): whether the last answer came from the network.
package com.huawei.hms.videoeditor.sdk.hianalytics;

public final class RequestSourceTracker {
    private static final RequestSourceTracker INSTANCE = new RequestSourceTracker();

    private volatile boolean fromNetwork;

    public static RequestSourceTracker getInstance() {
        return INSTANCE;
    }

    public void setFromNetwork(boolean fromNetwork) {
        this.fromNetwork = fromNetwork;
    }
}
