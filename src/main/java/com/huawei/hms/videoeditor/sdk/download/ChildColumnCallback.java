/*
 * Handles the asynchronous result of a child-column content-list request by turning it into an
 * HVEChildColumnResponse for the caller's callback, and decides whether to send the request again.
 * The owner must call setRequest after construction, because every retry goes through the weakly
 * held request; if that request is unset or collected, empty or stale results produce no callback
 * at all. Empty lists, stale data and HTTP errors each re-issue the request with the event's data
 * source set to 1003, bounded by two counters. A timestamp per key is written to the MaterialCache
 * and used to judge staleness on later responses.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.CommonUtils;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpCallBackListener;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpEvent;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.HttpResponse;
import com.huawei.hms.videoeditor.materials.HVEChildColumnResponse;
import com.huawei.hms.videoeditor.materials.HVEMaterialInfo;
import com.huawei.hms.videoeditor.materials.HVEMaterialsResponseCallback;
import com.huawei.hms.videoeditor.sdk.hianalytics.RequestSourceTracker;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.columncontent.ColumnContentListEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.columncontent.ColumnContentListReq;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.columncontent.ColumnContentListResp;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.DataConvert;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChildColumnCallback implements HttpCallBackListener {

    private static final String TAG = "ChildColumnReq";
    /**
     * Counters are compared with >= before incrementing, so counts 0 and 1 retry and the third
     * event of a kind stops retrying.
     */
    private static final int MAX_RETRIES = 2;
    private MaterialCache cache;
    private HVEMaterialsResponseCallback<HVEChildColumnResponse> callback;
    private WeakReference<ColumnContentListReq> requestRef;
    /**
     * Index 0 counts errors seen in onError and index 1 counts empty or stale responses in
     * onComplete, so the two kinds have separate budgets.
     */
    private final int[] retryCounts = {0, 0};
    /**
     * Its stored timestamp decides whether a non-empty response counts as stale.
     */
    private String cacheKey;
    /**
     * Set after stale data was delivered and a refresh sent, so the next fresh response goes to
     * onUpdate instead of onFinish.
     */
    private final boolean[] updatePending = {false};

    public ChildColumnCallback(MaterialCache cache, HVEMaterialsResponseCallback<HVEChildColumnResponse> callback, ColumnContentListEvent event) {
        this.cache = cache;
        this.callback = callback;
        // Built from the event's string form at construction; later retries change the event with
        // setDataFrom and build their own keys, while this field stays fixed.
        cacheKey = CacheKeyFactory.getInstance().createKey(event.toString());
    }

    public void setRequest(ColumnContentListReq request) {
        // Held weakly, so this callback does not keep the request alive.
        this.requestRef = new WeakReference<>(request);
    }

    @Override
    public void onComplete(HttpEvent httpEvent, HttpResponse httpResponse) {
        ColumnContentListEvent event = (ColumnContentListEvent) httpEvent;
        ColumnContentListResp resp = (ColumnContentListResp) httpResponse;
        LogBuilder.logObject("onComplete: ", resp, TAG);
        // A null response goes straight to onError with code 14 and uses none of the retry budget.
        if (resp == null) {
            SmartLog.e(TAG, "response is null");
            callback.onError(new MaterialsException("cutContent is null", 14));
        } else {
            RequestSourceTracker.getInstance().setFromNetwork(resp.isFromNetWork());
            HVEChildColumnResponse hveChildColumnResponse = DataConvert.columnResp2ChildColumnResponse(resp);
            List<HVEMaterialInfo> materialInfoList = hveChildColumnResponse.getMaterialInfoList();
            WeakReference<ColumnContentListReq> requestWR = requestRef;
            if (requestWR != null) {
                ColumnContentListReq request = requestWR.get();
                if (request != null) {
                    if (materialInfoList.isEmpty()) {
                        // Empty result: ask the network again, up to MAX_RETRIES times
                        if (retryCounts[1]++ >= MAX_RETRIES) {
                            // Reached on the third empty result, when retryCounts[1] is already 2,
                            // so the empty response is delivered as final.
                            callback.onFinish(hveChildColumnResponse);
                        } else {
                            // Re-request with data source 1003 and stamp the key of the changed
                            // event with the current time.
                            event.setDataFrom(1003);
                            String cacheKey = CacheKeyFactory.getInstance().createKey(event.toString());
                            request.columnContentReqAsync(event);
                            cache.putLong(cacheKey, System.currentTimeMillis());
                        }
                    } else {
                        SmartLog.d(TAG, LogBuilder.newStringBuilder("columnId is: ").append(event.getColumnId())
                                .append("; materialsCutContents value is : ").append(materialInfoList.size()).toString());
                        // Data older than ten minutes is delivered, then refreshed from the network
                        if (System.currentTimeMillis() - cache.getLong(cacheKey, -1) > 10 * 60 * 1000) {
                            // A missing key reads -1, which always counts as stale; a stamp 11
                            // minutes old is also past the 600000 ms limit, so the current list is
                            // delivered first.
                            callback.onFinish(hveChildColumnResponse);
                            // Refreshes share retryCounts[1] with empty-result retries, so after
                            // two of either kind no further refresh is sent.
                            if (retryCounts[1]++ < MAX_RETRIES) {
                                event.setDataFrom(1003);
                                String cacheKey = CacheKeyFactory.getInstance().createKey(event.toString());
                                request.columnContentReqAsync(event);
                                updatePending[0] = true;
                                cache.putLong(cacheKey, System.currentTimeMillis());
                                // Restamping the original key makes a response that arrives within
                                // ten minutes count as fresh, which sends it to the onUpdate
                                // branch.
                                cache.putLong(this.cacheKey, System.currentTimeMillis());
                            }
                        } else {
                            if (updatePending[0]) {
                                callback.onUpdate(hveChildColumnResponse);
                                updatePending[0] = false;
                            } else {
                                callback.onFinish(hveChildColumnResponse);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(HttpEvent httpEvent, int errorCode, String message) {
        ColumnContentListEvent columnContentListEvent = (ColumnContentListEvent) httpEvent;
        LogBuilder.logInt("materials lists return error: ", errorCode, TAG);
        // Errors are retried twice; the third error reaches the callback with a code mapped by
        // CommonUtils.getErrorCode and is reported to analytics with the raw code.
        if (retryCounts[0]++ >= MAX_RETRIES) {
            callback.onError(new MaterialsException(message, CommonUtils.getErrorCode(errorCode)));
            HiAnalyticsReporter.report(String.valueOf(errorCode));
        } else {
            columnContentListEvent.setDataFrom(1003);
            String cacheKey = CacheKeyFactory.getInstance().createKey(columnContentListEvent.toString());
            WeakReference<ColumnContentListReq> requestWR = requestRef;
            if (requestWR != null) {
                ColumnContentListReq request = requestWR.get();
                if (request != null) {
                    request.columnContentReqAsync(columnContentListEvent);
                    cache.putLong(cacheKey, System.currentTimeMillis());
                    SmartLog.d(TAG, "columnContentListEvent value is : " + columnContentListEvent);
                }
            }
        }
    }
}
