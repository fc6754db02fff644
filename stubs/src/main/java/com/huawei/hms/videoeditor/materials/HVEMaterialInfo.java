// Stand-in for the video-editor SDK's material info (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.materials;

public class HVEMaterialInfo {
    private String contentId;
    private String contentName;

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }
}
