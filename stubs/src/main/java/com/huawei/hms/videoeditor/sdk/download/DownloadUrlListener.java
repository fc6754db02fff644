// Stand-in for the video-editor SDK's request listener (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.sdk.download;

public interface DownloadUrlListener {
    void onFinish(Object result);

    void onError(Exception exception);
}
