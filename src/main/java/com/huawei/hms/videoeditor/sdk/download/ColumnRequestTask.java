/*
 * Runnable that, unless its task is canceled, builds an analytics event for the task's content
 * with dot type 0 and the app id as target. It then sends the event through DownloadScheduler with
 * a RequestCallback wrapping this runnable.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.agc.AgcConfig;

/**
 * 列表请求task逻辑
 */
final class ColumnRequestTask implements Runnable {
    final DownloadTask task;

    ColumnRequestTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.isCanceled()) {
            MaterialsHianalyticsEvent event = new MaterialsHianalyticsEvent();
            event.setContentId(this.task.getContentId());
            this.task.getCategoryId();
            this.task.getContentType();
            this.task.getUrl();
            event.setDotType(0);
            event.setTargetId(AgcConfig.getInstance().getAppId());
            DownloadScheduler.getHianalyticsById(event, new RequestCallback(this));
        }
    }
}
