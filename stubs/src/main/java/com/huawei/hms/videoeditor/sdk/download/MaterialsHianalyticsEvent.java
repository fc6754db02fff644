// Stand-in for the video-editor SDK's material "pot" event (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

public class MaterialsHianalyticsEvent {
    private String contentId;
    private int dotType;
    private String targetId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getDotType() {
        return dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
