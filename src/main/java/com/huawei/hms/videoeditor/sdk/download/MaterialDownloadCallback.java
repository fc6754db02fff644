/*
 * Callback for a single cloud material. Download success and failure are only logged, and on
 * decompression success the MaterialsCutContent is passed to the reporter's
 * saveMaterialsCutContent.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;

/**
 * 云端素材侧导入提供的callback
 *
 */
final class MaterialDownloadCallback implements DownloadCallback {
    final MaterialStatsReporter contentHandler;

    final MaterialsCutContent content;

    MaterialDownloadCallback(MaterialStatsReporter statsReporter, MaterialsCutContent cutContent) {
        this.contentHandler = statsReporter;
        this.content = cutContent;
    }

    @Override
    public void onDownloadSuccess(File file) {
        // A null file is logged and ignored, with no further call.
        if (file == null) {
            SmartLog.e("MCloudDataManager", "get File Error");
            return;
        }

        try {
            SmartLog.d("MCloudDataManager", "onDownloadSuccess value is : " + file.getCanonicalPath());
        } catch (IOException e) {
            SmartLog.e("MCloudDataManager", "get File Error");
        }
    }

    @Override
    public void onDownloadFailed(Exception e) {
        // A null exception message is appended as the text null.
        SmartLog.d("MCloudDataManager", LogBuilder.newStringBuilder("onDownloadFailed value is : ").append(e.getMessage()).toString());
    }

    @Override
    public void onDecompressionSuccess(String filePath) {
        SmartLog.d("MCloudDataManager", "onDecompressionSuccess value is : " + filePath);
        // Without a reporter nothing is saved, though the path is still logged.
        if (contentHandler != null) {
            contentHandler.saveMaterialsCutContent(content);
        }
    }

    @Override
    public void onProgressUpdate(int progress) {
    }
}
