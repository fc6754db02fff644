/*
 * Singleton entry point for posting analytics events. Each post records the application context,
 * creates a session id on first use and makes sure analytics is initialized. Initialization runs
 * at most once: it fetches the service URL through GrsUtils and hands it to
 * HianalyticsLogExecutor. The event's type, id and data are then passed to the executor. When
 * PetalOmHaManager is not closed, the same event is also logged as JSON. The two postEvent
 * overloads differ only in where the context comes from.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.download.GrsUtils;
import com.huawei.hms.videoeditor.sdk.download.LogBuilder;
import com.huawei.hms.videoeditor.sdk.hianalytics.event.BaseInfoGatherEvent;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HianalyticsLogProvider {
    private static volatile HianalyticsLogProvider instance = new HianalyticsLogProvider();
    /**
     * Created from a random UUID on the first post and kept for the life of the singleton.
     */
    private String sessionId = null;
    private Context context;
    /**
     * Volatile so the once-only initialization check reads the latest value across threads.
     */
    private volatile boolean initialized = false;

    private HianalyticsLogProvider() {
    }

    /**
     * Returns at once when already initialized. An empty GRS URL fails without setting the flag,
     * so the next post tries again. A usable URL sets the flag before the executor is initialized,
     * so later posts skip initialization whatever that first call returned.
     */
    private boolean initHianalytics(Context context) {
        if (initialized) {
            return true;
        }

        String url = GrsUtils.getHiAnalyticsUrl(context);
        if (TextUtils.isEmpty(url)) {
            SmartLog.e("HianalyticsLogProvider", "GrsUtils get business url error");
            return false;
        }
        SmartLog.d("HianalyticsLogProvider", "GrsApi.synGetGrsUrl=" + url);
        initialized = true;
        if (url == null || url.isEmpty()) {
            SmartLog.e("HianalyticsLogProvider", LogBuilder.newStringBuilder("grs get url is empty, countryCode=")
                .append(GrsApp.getInstance().getIssueCountryCode(context)).toString());
            return false;
        }

        List<String> haServiceUrls = new ArrayList<>();
        haServiceUrls.add(url);
        return HianalyticsLogExecutor.instance.initialize(context, haServiceUrls);
    }

    public static HianalyticsLogProvider getInstance() {
        return instance;
    }

    /**
     * context must be non-null because getApplicationContext is called on it. getEventData is
     * invoked once for reporting and again for the debug log, so it may be computed twice per
     * post.
     */
    public void postEvent(Context context, int distFlag, BaseInfoGatherEvent baseInfoGatherEvent) {
        this.context = context.getApplicationContext();
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        // The caller's context, not the stored application context, is used for the URL lookup and
        // executor setup.
        if (!initHianalytics(context)) {
            SmartLog.e("HianalyticsLogProvider", "HA initializ fail!");
            return;
        }

        // The executor checks the closed flag again, so a closed state suppresses both the report
        // and the log that follows.
        HianalyticsLogExecutor.instance.reportEvent(baseInfoGatherEvent.getType(), baseInfoGatherEvent.getEventId(),
            baseInfoGatherEvent.getEventData(context));

        if (!PetalOmHaManager.SingletonHolder.instance.getClosed()) {
            SmartLog.d("HianalyticsLogProvider", LogBuilder.newStringBuilder("type: ")
                .append(baseInfoGatherEvent.getType())
                .append(", event id:").append(baseInfoGatherEvent.getEventId()).append(", ")
                .append(new Gson().toJson(baseInfoGatherEvent.getEventData(context))).toString());
        }
    }

    /**
     * Same flow as the other overload, but the context always comes from the library's application
     * object, so callers need not supply one.
     */
    public void postEvent(BaseInfoGatherEvent baseInfoGatherEvent) {
        Context appContext = HVEEditorLibraryApplication.getContext().getApplicationContext();
        this.context = appContext;
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        if (!initHianalytics(appContext)) {
            SmartLog.e("HianalyticsLogProvider", "HA initializ fail!");
            return;
        }

        HianalyticsLogExecutor.instance.reportEvent(baseInfoGatherEvent.getType(), baseInfoGatherEvent.getEventId(),
            baseInfoGatherEvent.getEventData(appContext));

        if (!PetalOmHaManager.SingletonHolder.instance.getClosed()) {
            SmartLog.d("HianalyticsLogProvider", LogBuilder.newStringBuilder("type: ")
                .append(baseInfoGatherEvent.getType())
                .append(", event id:").append(baseInfoGatherEvent.getEventId()).append(", ")
                .append(new Gson().toJson(baseInfoGatherEvent.getEventData(appContext))).toString());
        }
    }
}
