// Stand-in for the video-editor SDK's "pot" report listener (the HMS Video Editor SDK is not served): logs the outcome.
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

class RequestCallback implements DownloadUrlListener {
    private final ColumnRequestTask task;

    RequestCallback(ColumnRequestTask task) {
        this.task = task;
    }

    @Override
    public void onFinish(Object result) {
        SmartLog.d("RequestCallback", "pot reported: " + task.task.getContentId());
    }

    @Override
    public void onError(Exception exception) {
        SmartLog.e("RequestCallback", "pot failed: " + exception.getMessage());
    }
}
