/*
 * Initializes HmsHiAnalyticsUtils once per call to initialize, using the first service URL and the
 * app id read from the MLApplication bundle. reportEvent then forwards each event and triggers a
 * report immediately. It skips both steps while PetalOmHaManager reports itself closed and catches
 * any exception so callers never see one.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import android.content.Context;

import com.huawei.hms.hatool.HmsHiAnalyticsUtils;
import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.videoeditor.sdk.download.LogBuilder;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.LinkedHashMap;
import java.util.List;

public class HianalyticsLogExecutor {
    /**
     * Eagerly created shared instance through which HianalyticsLogProvider initializes and
     * reports.
     */
    public static volatile HianalyticsLogExecutor instance = new HianalyticsLogExecutor();

    public boolean initialize(Context context, List<String> haServiceUrls) {
        if (context == null || haServiceUrls == null || haServiceUrls.isEmpty()) {
            SmartLog.e("HaLogExecutor", "HianalyticsLogExecutor executeInitialize failed, "
                + "context or haServiceUrls is empty.");
            return false;
        }
        // Only the first URL in the list is used, and the app id comes from
        // HaDeviceInfo.getAppInfo applied to the MLApplication bundle.
        HmsHiAnalyticsUtils.init(context, false, false, false, haServiceUrls.get(0),
            HaDeviceInfo.getAppInfo(context, MLApplication.getInstance().toBundle()).getAppId());
        SmartLog.d("HaLogExecutor", "HianalyticsLogExecutor executeInitialize init success");
        return true;
    }

    public void reportEvent(int distFlag, String eventId, LinkedHashMap<String, String> eventData) {
        SmartLog.d("HaLogExecutor", "type " + distFlag + "eventId " + eventId + " mapValue:" + eventData);
        try {
            // The closed flag is checked on every event, so events posted while it is set are
            // dropped rather than queued.
            if (PetalOmHaManager.SingletonHolder.instance.getClosed()) {
                SmartLog.w("HaLogExecutor", "om ha is closed.");
                return;
            }
            HmsHiAnalyticsUtils.onEvent(distFlag, eventId, eventData);
            // Called after every single event, so events are not batched here.
            HmsHiAnalyticsUtils.onReport();
        } catch (Exception e) {
            LogBuilder.logError(e, LogBuilder.newStringBuilder("postEvent error:"), "HaLogExecutor");
        }
    }
}
