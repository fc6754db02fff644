/*
 * Turns the result of a download-URL HTTP request into a callback on a DownloadUrlListener. A
 * non-null response with a URL becomes a MaterialDownloadInfo passed to onFinish. A null response,
 * an empty URL or a transport error becomes a MaterialsException passed to onError, and each of
 * these error paths also reports its code to HiAnalyticsReporter. Each callback notifies the
 * listener exactly once.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl.DownLoadUrlEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl.DownLoadUrlResp;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialDownloadInfo;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

final class DownloadUrlHandler implements HttpCallBackListener {
    final DownloadUrlListener listener;

    DownloadUrlHandler(DownloadUrlListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(HttpEvent event, HttpResponse response) {
        // The casts assume the request used a DownLoadUrlEvent and a DownLoadUrlResp; any other
        // type throws ClassCastException here.
        DownLoadUrlEvent downLoadUrlEvent = (DownLoadUrlEvent) event;
        DownLoadUrlResp downLoadUrlResp = (DownLoadUrlResp) response;

        SmartLog.i("MCloudDataManager", "query download url return");
        SmartLog.d("MCloudDataManager", "DownLoadUrlEvent value is : " + downLoadUrlEvent);
        if (downLoadUrlResp != null) {
            // Status 0 is set on every info built here; key, checksum and update time are copied
            // from the response as they are.
            MaterialDownloadInfo materialDownloadInfo = new MaterialDownloadInfo();
            materialDownloadInfo.setDownloadUrl(downLoadUrlResp.getDownloadUrl());
            materialDownloadInfo.setStatus(0);
            materialDownloadInfo.setKey(downLoadUrlResp.getKey());
            materialDownloadInfo.setChecksum(downLoadUrlResp.getChecksum());
            materialDownloadInfo.setUpdateTime(downLoadUrlResp.getUpdateTime());
            // The URL is checked only after the info is built, so an empty URL reports code 2 and
            // the built info is discarded.
            if (CommonUtils.isEmpty(materialDownloadInfo.getDownloadUrl())) {
                MaterialsException downloadUrlException = new MaterialsException("download url is null", 2);
                listener.onError(downloadUrlException);
                HiAnalyticsReporter.reportError(
                        String.valueOf(2));
            } else {
                listener.onFinish(materialDownloadInfo);
                SmartLog.i("MCloudDataManager", "response return success");
            }
        } else {
            SmartLog.e("MCloudDataManager", "response is null");
            MaterialsException responseException =
                    new MaterialsException("cutContent is null", 14);
            listener.onError(responseException);
            HiAnalyticsReporter.reportError(
                    String.valueOf(14));
        }
    }

    @Override
    public void onError(HttpEvent event, int errorCode, String errorMsg) {
        DownLoadUrlEvent downLoadUrlEvent = (DownLoadUrlEvent) event;
        SmartLog.e("MCloudDataManager", "queryDownLoadUrl failed, " + errorCode);
        HiAnalyticsReporter.reportError(String.valueOf(errorCode));
        // Whatever the HTTP error code is, the listener gets code 2 with the HTTP message; the
        // HTTP code itself goes only to the log and analytics.
        MaterialsException exception = new MaterialsException(errorMsg, 2);
        listener.onError(exception);
    }
}
