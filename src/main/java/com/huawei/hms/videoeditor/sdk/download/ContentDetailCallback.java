/*
 * Handles the reply to a content-detail request by converting it into a CutContentResult and
 * either handing it to the DownloadUrlListener or re-sending the request. Empty results and errors
 * are retried a limited number of times, counted in the shared retryCounts array. Non-empty
 * results older than ten minutes trigger a refresh when the network is up. Each returned item
 * whose version differs from the stored one starts a download-URL request handled by
 * CutContentCallback.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailResp;
import com.huawei.hms.videoeditor.sdk.materials.network.response.CutContentResult;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.DataConvert;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.Iterator;
import java.util.List;

/**
 * 列表详情回调
 */
final class ContentDetailCallback implements HttpCallBackListener {
    final ContentDetailEvent event;

    final DownloadUrlListener listener;

    /**
     * Slot 0 counts failed requests and slot 1 counts empty results. Because the array is shared,
     * the counts carry over to any callback given the same array.
     */
    final int[] retryCounts;

    /**
     * Key under which the time of the last request for this event was stored; it is compared with
     * the current time to judge staleness.
     */
    final String cacheKey;

    ContentDetailCallback(int[] retryCounts, DownloadUrlListener listener, ContentDetailEvent event, String cacheKey) {
        this.retryCounts = retryCounts;
        this.listener = listener;
        this.event = event;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onComplete(HttpEvent httpEvent, HttpResponse httpResponse) {
        ContentDetailEvent detailEvent = (ContentDetailEvent)httpEvent;
        ContentDetailResp detailResp = (ContentDetailResp)httpResponse;
        SmartLog.i("MCloudDataManager", "get materials return");
        SmartLog.d("MCloudDataManager", "cutContent value is : " + detailEvent);
        SmartLog.d("MCloudDataManager", "cutContentResp value is : " + detailResp);
        if (detailResp != null) {
            CutContentResult result = new CutContentResult();
            List contents = DataConvert.contentResp2MTSContents(detailResp);
            result.setContents(contents);
            result.setCode(0);
            contents = result.getContents();
            if (contents.size() == 0) {
                int[] counts = this.retryCounts;
                // The post-increment compares the old value. With slot 1 at 0 or 1 the request is
                // re-sent and the count rises; at 2 the empty result is passed on, so an empty
                // reply is retried twice.
                if (counts[1]++ >= 2) {
                    this.listener.onFinish(result);
                    return;
                }
                // Re-sends the event and records the send time under a key built from the updated
                // event, which is what a later staleness check reads.
                this.event.setDataFrom(1003);
                String key = CacheKeyFactory.getInstance().createKey(this.event.toString());
                DownloadScheduler.contentDetailReq.columnDetailReqAsync(this.event);
                DownloadScheduler.materialsUpdateTimeKey.putLong(key, System.currentTimeMillis());
            } else {
                // Stale means a stored time exists and is more than 600000 ms (ten minutes) old;
                // for example, stored at t with now at t + 700000 triggers a refresh. Without a
                // stored time the result is delivered as is. When a refresh is sent, this call
                // does not notify the listener.
                if (-1L != DownloadScheduler.materialsUpdateTimeKey.getLong(this.cacheKey, -1L) && System.currentTimeMillis() - DownloadScheduler.materialsUpdateTimeKey.getLong(this.cacheKey, -1L) > 600000L) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        this.listener.onFinish(result);
                        return;
                    }

                    this.event.setDataFrom(1003);
                    String key = CacheKeyFactory.getInstance().createKey(this.event.toString());
                    DownloadScheduler.contentDetailReq.columnDetailReqAsync(this.event);
                    DownloadScheduler.materialsUpdateTimeKey.putLong(key, System.currentTimeMillis());
                } else {
                    this.listener.onFinish(result);
                }

                // Runs after both delivery and refresh; only the offline return above skips it.
                MaterialStatsReporter contentHandler = new MaterialStatsReporter();
                Iterator iterator = contents.iterator();

                while(iterator.hasNext()){
                    MaterialsCutContent content = (MaterialsCutContent)(iterator.next());
                    String localVersion = contentHandler.queryMaterialsCutContentById(content.getContentId()).getVersion();
                    // An empty version on either side ends the whole method, so later items are
                    // not compared.
                    if (TextUtils.isEmpty(localVersion) || TextUtils.isEmpty(content.getVersion())) {
                        return;
                    }

                    // Only a version mismatch triggers the URL request; the callback receives this
                    // item and the handler that stores it.
                    if (!localVersion.equals(content.getVersion())) {
                        DetailRequest detailRequest = new DetailRequest();
                        detailRequest.setMaterialsId(content.getContentId());
                        DownloadScheduler.getDownloadUrlById(detailRequest, new CutContentCallback(this, content, contentHandler));
                    }
                }
            }

            SmartLog.i("MCloudDataManager", "response return success");
        } else {
            SmartLog.e("MCloudDataManager", "response is null");
            this.listener.onError(new MaterialsException("cutContent is null", 14));
            HiAnalyticsReporter.reportErrorCode("14");
        }

    }

    @Override
    public void onError(HttpEvent httpEvent, int errorCode, String errorMessage) {
        ContentDetailEvent detailEvent = (ContentDetailEvent)httpEvent;
        LogBuilder.logInt("get materials failed: ", errorCode, "MCloudDataManager");

        int[] counts = this.retryCounts;

        // Same post-increment rule as slot 1: two re-sends, then the third failure reaches the
        // listener with code 2 and the HTTP error code is reported.
        if (counts[0]++ >= 2) {
            this.listener.onError(new MaterialsException(errorMessage, 2));
            HiAnalyticsReporter.reportErrorCode(String.valueOf(errorCode));
        } else {
            this.event.setDataFrom(1003);
            String key = CacheKeyFactory.getInstance().createKey(this.event.toString());
            DownloadScheduler.contentDetailReq.columnDetailReqAsync(this.event);
            DownloadScheduler.materialsUpdateTimeKey.putLong(key, System.currentTimeMillis());
            SmartLog.i("MCloudDataManager", "queryColumnListEvent value is : " + detailEvent);
        }

    }
}
