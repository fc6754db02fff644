// Stand-in for the video-editor SDK's post-download task (the HMS Video Editor SDK is not served): logs the
// material that is ready.
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

class ResourceReadyTask implements Runnable {
    private final DownloadTask task;

    ResourceReadyTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SmartLog.i("ResourceReadyTask", "material ready: " + task.getContentId());
    }
}
