// Stand-in for the video-editor SDK's material download listener (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

public interface DownloadResultListener {
    void onSuccess(MaterialsCutContent content, String path);

    void onProgress(int progress);

    void onFailure(Exception exception);
}
