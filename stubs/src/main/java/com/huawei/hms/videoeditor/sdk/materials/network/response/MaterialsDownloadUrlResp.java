// Stand-in for the video-editor SDK's download address of a material (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.response;

public class MaterialsDownloadUrlResp {
    private String downloadUrl;
    private String contentHash;
    private String decryptKey;
    private String previewUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContentHash() {
        return contentHash;
    }

    public void setContentHash(String contentHash) {
        this.contentHash = contentHash;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
