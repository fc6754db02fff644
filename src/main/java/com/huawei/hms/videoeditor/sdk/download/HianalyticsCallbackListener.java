/*
 * Adapts an HTTP callback to a DownloadUrlListener for an analytics request. A successful response
 * is passed to onFinish. An unsuccessful response, a null response or a transport error is
 * reported through reportCode and turned into a MaterialsException for onError.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.videoeditor.common.network.http.request.base.BaseCloudResp;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics.HianalyticsEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics.HianalyticsResp;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

final class HianalyticsCallbackListener implements HttpCallBackListener {
    private static final String TAG = "MCloudDataManager";

    /**
     * Code used for both an unsuccessful response and a transport error.
     */
    private static final int MSG_LOAD_FAILED = 2;

    /**
     * Code used only when the response object is null.
     */
    private static final int MSG_LOAD_FAILED_NULL = 14;

    final DownloadUrlListener listener;

    HianalyticsCallbackListener(DownloadUrlListener listener) {
        this.listener = listener;
    }
    @Override
    public void onComplete(HttpEvent responseEvent, HttpResponse responseObject) {
        // Both casts throw ClassCastException if the call was not made with these event and
        // response types; the event is used only for logging.
        HianalyticsEvent hianalyticsResp = (HianalyticsEvent) responseEvent;
        BaseCloudResp hianalyticsResphttp = (HianalyticsResp) responseObject;
        SmartLog.i(TAG, "pot result return");
        SmartLog.d(TAG, "pot value is : " + hianalyticsResp);
        if (hianalyticsResphttp != null) {
            if (!hianalyticsResphttp.isResponseSuccess()) {
                SmartLog.i(TAG,"pot failed, response is:" + hianalyticsResphttp.getRetCode());
                // Reporting happens before onError here, but after it in the null case below.
                HiAnalyticsReporter.reportCode(String.valueOf(MSG_LOAD_FAILED));
                listener.onError(new MaterialsException("pot failed, response is failed", MSG_LOAD_FAILED));
            } else {
                listener.onFinish(hianalyticsResphttp);
                SmartLog.i(TAG, "response return success");
            }
        } else {
            SmartLog.e(TAG, "response is null");
            listener.onError(new MaterialsException("pot response is null", MSG_LOAD_FAILED_NULL));
            HiAnalyticsReporter.reportCode(String.valueOf(MSG_LOAD_FAILED_NULL));
        }
    }

    @Override
    public void onError(HttpEvent responseEvent, int errCode, String errMsg) {
        HianalyticsEvent hianalyticsEvent = (HianalyticsEvent) responseEvent;
        SmartLog.e(TAG, "pot failed, " + errCode);
        // The analytics report carries the HTTP error code, while the listener always gets
        // MSG_LOAD_FAILED with the message text.
        HiAnalyticsReporter.reportCode(String.valueOf(errCode));
        listener.onError(new MaterialsException(errMsg, MSG_LOAD_FAILED));
    }
}
