// Stand-in for the video-editor SDK's file download listener (the HMS Video Editor SDK is not served).
package com.huawei.hms.videoeditor.common.network.download;

import java.io.File;

public interface DownLoadEventListener {
    void onCompleted(DownloadInfo downloadInfo);

    void onProgressUpdate(int progress);

    void onDownloadExists(File existingFile);

    void onError(Exception e);

    void onInterrupted(int errorCode);
}
