// Stand-in for the video-editor SDK's download address answer (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.response;

public class MaterialDownloadInfo {
    private String downloadUrl;
    private int status;
    private String key;
    private String checksum;
    private long updateTime;
    private long size;
    private String path;
    private String url;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
