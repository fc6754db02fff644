/*
 * Receives the result of a material download URL request. On success it hands the download info,
 * with the stored cut content and reporter, to DownloadScheduler.updateMaterial; on error it only
 * logs.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialDownloadInfo;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

class CutContentCallback implements DownloadUrlListener {
    final MaterialStatsReporter callback;
    final MaterialsCutContent content;

    CutContentCallback(ContentDetailCallback callback, MaterialsCutContent materialsCutContent, MaterialStatsReporter detailCallback) {
        this.content = materialsCutContent;
        this.callback = detailCallback;
    }

    @Override
    public void onError(Exception exception) {
        SmartLog.e("MCloudDataManager", "Exception : Download Failed " + exception.getMessage());
    }

    @Override
    public void onFinish(Object obj) {
        // obj must be a MaterialDownloadInfo, or the cast throws ClassCastException.
        DownloadScheduler.updateMaterial((MaterialDownloadInfo) obj, content, callback);
    }
}
