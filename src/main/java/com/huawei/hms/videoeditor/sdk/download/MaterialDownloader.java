/*
 * Starts a material file download once its download details are known and routes the outcome to an
 * HVEDownloadMaterialListener. handleFinish copies size, checksum and any non-empty path and URL
 * from the response onto the content, builds a DownloadTask from the content, and hands it to
 * DownloadScheduler with a DownloadListenerAdapter, which later calls saveRecord. Timing is kept
 * in a DownloadEventRecorder keyed by material id: it is created with a start time in handleFinish
 * and given an end time in saveRecord.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.materials.HVEDownloadMaterialListener;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.DownloadEventRecorder;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.MaterialDownloadReporter;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialDownloadInfo;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;

public class MaterialDownloader {
    /**
     * Package-visible so DownloadListenerAdapter can forward events; onError needs it to be
     * non-null.
     */
    HVEDownloadMaterialListener listener;

    public MaterialDownloader(HVEDownloadMaterialListener listener) {
        this.listener = listener;
    }

    public void handleFinish(MaterialsCutContent materialsCutContent, MaterialDownloadInfo response) {
        SmartLog.i("QueryDownloadListener", "onFinish");
        // Timing starts before the download is scheduled, and saveRecord looks up this record by
        // the same id.
        DownloadEventRecorder.create(materialsCutContent.getId())
                .setStartTime(System.currentTimeMillis());
        materialsCutContent.setDownloadSize(response.getSize());
        materialsCutContent.setDownloadChecksum(response.getChecksum());
        // An empty path or URL in the response leaves the content's existing value in place.
        if (!TextUtils.isEmpty(response.getPath())) {
            materialsCutContent.setDownloadPath(response.getPath());
        }
        if (!TextUtils.isEmpty(response.getUrl())) {
            materialsCutContent.setDownloadUrl(response.getUrl());
        }
        DownloadTask task = new DownloadTask();
        task.setMaterialKey(materialsCutContent.getMaterialKey());
        task.setContext(HVEEditorLibraryApplication.getContext());
        task.setVersion(materialsCutContent.getVersion());
        task.setId(materialsCutContent.getId());
        task.setContentType(materialsCutContent.getType());
        task.setFormat(materialsCutContent.getFormat());
        task.setSize(materialsCutContent.getSize());
        task.setPath(materialsCutContent.getPath());
        task.setStatus(materialsCutContent.getStatus());
        task.setFinished(true);
        DownloadScheduler.downloadResource(task, new DownloadListenerAdapter(this, materialsCutContent, task));
    }

    public void onError(Exception e) {
        LogBuilder.logError(e, LogBuilder.newStringBuilder("onError:"), "QueryDownloadListener");
        listener.onFailed(e);
    }

    /**
     * z is the success flag and i the error code, where 0 means none; if no recorder exists for
     * the id, only the analytics error report can happen.
     */
    final void saveRecord(DownloadTask downloadTask, File file, boolean z, int i) {
        DownloadEventRecorder downloadTaskRecord = DownloadEventRecorder.getInstance(downloadTask.getId());
        if (downloadTaskRecord != null) {
            downloadTaskRecord.setEndTime(System.currentTimeMillis());
            downloadTaskRecord.report(file, downloadTask, z, i);
            // A failed download whose task status is 13 is also sent to MaterialDownloadReporter,
            // timed from the recorder's start.
            if (!z && downloadTask.getStatus() == 13) {
                MaterialDownloadReporter.report(downloadTask.getId(), downloadTaskRecord.getStartTime(),
                        System.currentTimeMillis(), 0, z, i);
            }
        }
        if (i != 0) {
            HiAnalyticsReporter.report(String.valueOf(i));
        }
    }

}
