/*
 * Reacts to download events for one material task and routes each outcome to a DownloadCallback.
 * Finished or already present files go to DownloadScheduler.dealWithFile with the target directory
 * and temp suffix. An exception there, a download error or an interruption becomes
 * onDownloadFailed plus a failure report through reportDownloadResult. Progress is logged and
 * forwarded.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.download.DownLoadEventListener;
import com.huawei.hms.videoeditor.common.network.download.DownloadInfo;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;

/**
 * Handles the download events of a material task
 *
 */
final class DownloadEventHandler implements DownLoadEventListener {
    final String fileName;

    final DownloadTask task;

    final DownloadCallback callback;

    final String targetDir;

    /**
     * Directory that holds the downloaded files; file names inside it start with the task's
     * content id.
     */
    final String saveDir;

    final String tempFileSuffix;

    DownloadEventHandler(DownloadCallback callback, String saveDir, DownloadTask task, String fileName, String targetDir, String tempFileSuffix) {
        this.callback = callback;
        this.saveDir = saveDir;
        this.task = task;
        this.fileName = fileName;
        this.targetDir = targetDir;
        this.tempFileSuffix = tempFileSuffix;
    }

    @Override
    public void onCompleted(DownloadInfo downloadInfo) {
        SmartLog.i("MCloudDataManager", "onCompleted sdkInfo value is : " + downloadInfo);
        File dir = new File(this.saveDir);
        if (!dir.exists()) {
            boolean created = dir.mkdirs();
            SmartLog.i("MCloudDataManager", "onCompleted dir.mkdirs : " + created);
        }

        // The name is the content id followed directly by fileName; for example, id 42 and ".zip"
        // give "42.zip". If no such regular file exists, the method returns without notifying the
        // callback.
        File file = new File(dir, this.task.getContentId() + this.fileName);
        if (file.exists() && file.isFile()) {
            try {
                DownloadScheduler.dealWithFile(file, this.targetDir, this.tempFileSuffix, this.task, this.callback);
            } catch (Exception exception) {
                // The downloaded file is deleted when processing fails, then the failure goes to
                // the callback and is reported with code 14.
                if (file.exists() && file.isFile()) {
                    boolean deleted = file.delete();
                    SmartLog.i("MCloudDataManager", "onCompleted  file.delete : " + deleted);
                }

                this.callback.onDownloadFailed(exception);
                LogBuilder.logError(exception, new StringBuilder().append("onDownloadFailed"), "MCloudDataManager");
                DownloadScheduler.reportDownloadResult(this.task, file, false, 14);
            }
        }

    }

    @Override
    public void onProgressUpdate(int progress) {
        SmartLog.i("MCloudDataManager", "onProgressUpdate progress value is : " + progress);
        this.callback.onProgressUpdate(progress);
    }

    @Override
    public void onDownloadExists(File existingFile) {
        try {
            DownloadScheduler.dealWithFile(existingFile, this.targetDir, this.tempFileSuffix, this.task, this.callback);
        } catch (Exception exception) {
            // Here the temp file (content id plus tempFileSuffix) is removed, not the existing
            // file that failed processing.
            File tempFile = new File(this.saveDir, this.task.getContentId() + this.tempFileSuffix);
            if (tempFile.exists() && tempFile.isFile()) {
                boolean deleted = tempFile.delete();
                SmartLog.i("MCloudDataManager", "onCompleted  file.delete : " + deleted);
            }

            this.callback.onDownloadFailed(exception);
            LogBuilder.logError(exception, new StringBuilder().append("onDownloadExists"), "MCloudDataManager");
            DownloadScheduler.reportDownloadResult(this.task, existingFile, false, 14);
        }

    }

    @Override
    public void onError(Exception e) {
        SmartLog.e("MCloudDataManager", "onError ex value is : " + e);
        // Same temp-file cleanup as above; the report carries no file because none completed.
        File tempFile = new File(this.saveDir, this.task.getContentId() + this.tempFileSuffix);
        if (tempFile.exists() && tempFile.isFile()) {
            boolean deleted = tempFile.delete();
            SmartLog.e("MCloudDataManager", "onCompleted file. delete : " + deleted);
        }

        this.callback.onDownloadFailed(e);
        DownloadScheduler.reportDownloadResult(this.task, null, false, 14);
    }

    @Override
    public void onInterrupted(int errorCode) {
        // No file cleanup happens here, and the interruption's own error code is passed to the
        // report instead of 14.
        LogBuilder.logInt("onInterrupted errorCode value is : ", errorCode, "MCloudDataManager");
        this.callback.onDownloadFailed(new Exception("download is interrupted, errorCode is: " + errorCode));
        DownloadScheduler.reportDownloadResult(this.task, null, false, errorCode);
    }
}
