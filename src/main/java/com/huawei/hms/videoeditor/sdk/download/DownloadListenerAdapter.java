/*
 * Passes DownloadScheduler callbacks for one material download back to the owning
 * MaterialDownloader. Progress and outcome go to its listener when one is set, and each final
 * outcome goes to saveRecord for reporting. A successful unzip also records the unzip path on the
 * content and saves the content through MaterialStore.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;

class DownloadListenerAdapter implements DownloadCallback {

    final MaterialsCutContent content;

    final DownloadTask task;

    final MaterialDownloader outer;
    DownloadListenerAdapter(MaterialDownloader outer, MaterialsCutContent materialsCutContent, DownloadTask downloadTask) {
        this.outer = outer;
        this.content = materialsCutContent;
        this.task = downloadTask;
    }

    @Override
    public void onDownloadSuccess(File file) {
        // Only logs here; success is reported once decompression finishes.
        SmartLog.d("QueryDownloadListener", "onDownloadSuccess value is");
    }

    @Override
    public void onDecompressionSuccess(String unzipPath) {
        SmartLog.d("QueryDownloadListener", "onDecompressionSuccess value is : " + unzipPath);

        if (outer.listener != null) {
            outer.listener.onSuccess(unzipPath);
        }
        content.setUnzipPath(unzipPath);
        new MaterialStore().save(content);

        // Recorded with the unzipped directory and error code 0, so saveRecord sends no analytics
        // error report.
        outer.saveRecord(task, new File(unzipPath), true, 0);
    }

    @Override
    public void onProgressUpdate(int progress) {
        SmartLog.d("QueryDownloadListener", "onDownloading: " + progress);
        if (outer.listener != null) {
            outer.listener.onProgress(progress);
        }
    }

    @Override
    public void onDownloadFailed(Exception exception) {
        SmartLog.d("QueryDownloadListener",
                LogBuilder.newStringBuilder("onDownloadFailed value is : ").append(exception.getMessage()).toString());

        if (outer.listener != null) {
            outer.listener.onFailed(exception);
        }

        // Recorded with code 14, which saveRecord also passes to HiAnalyticsReporter.
        outer.saveRecord(task, null, false, 14);
    }

}
