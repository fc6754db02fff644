// Stand-in for the video-editor SDK's material download listener (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.materials;

public interface HVEDownloadMaterialListener {
    void onSuccess(String localPath);

    void onProgress(int progress);

    void onFailed(Exception exception);
}
