// Stand-in for the video-editor SDK's analytics switch (the HMS Video Editor SDK is not served; nothing is sent): analytics stay closed.
package com.huawei.hms.videoeditor.sdk.hianalytics;

public final class PetalOmHaManager {
    private PetalOmHaManager() {
    }

    public boolean getClosed() {
        return true;
    }

    public static final class SingletonHolder {
        public static final PetalOmHaManager instance = new PetalOmHaManager();
    }
}
