// Stand-in for the video-editor SDK's material download callback (the HMS Video Editor SDK is not served):
// passes the download's outcome on to the material's listener.
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;

import java.io.File;

class ResourceDownloadCallback implements DownloadCallback {
    private final DownloadResultListener listener;
    private final MaterialsCutContent content;

    ResourceDownloadCallback(DownloadResultListener listener, MaterialsCutContent content) {
        this.listener = listener;
        this.content = content;
    }

    @Override
    public void onDownloadSuccess(File file) {
    }

    @Override
    public void onDownloadFailed(Exception exception) {
        if (listener != null) {
            listener.onFailure(exception);
        }
    }

    @Override
    public void onProgressUpdate(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onDecompressionSuccess(String path) {
        content.setLocalUnzipPath(path);
        if (listener != null) {
            listener.onSuccess(content, path);
        }
    }
}
