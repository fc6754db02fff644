// Stand-in for the video-editor SDK's handler of unpacked animation materials (the HMS Video Editor SDK is
// not served): hands the folder on as downloaded.
package com.huawei.hms.videoeditor.sdk.materials.network.utils;

import com.huawei.hms.videoeditor.sdk.download.DownloadCallback;
import com.huawei.hms.videoeditor.sdk.download.DownloadTask;

import java.io.File;
import java.io.IOException;

public final class MaterialFileHandler {
    private MaterialFileHandler() {
    }

    public static void handle(File folder, DownloadTask task, DownloadCallback callback) {
        try {
            callback.onDownloadSuccess(folder);
        } catch (IOException e) {
            callback.onDownloadFailed(e);
        }
    }
}
