// Stand-in for the video-editor SDK's download address answer (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;

public class DownLoadUrlResp extends HttpResponse {
    private String downloadUrl;
    private String key;
    private String checksum;
    private long updateTime;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getKey() {
        return key;
    }

    public String getChecksum() {
        return checksum;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
