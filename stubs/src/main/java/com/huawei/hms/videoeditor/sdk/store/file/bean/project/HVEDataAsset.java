// Stand-in for the video-editor SDK's draft asset (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.store.file.bean.project;

public class HVEDataAsset {
    private String uri;

    public String getUri() {
        return uri;
    }
}
