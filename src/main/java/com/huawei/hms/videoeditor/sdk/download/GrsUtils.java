/*
 * Resolves server URLs for the video editor service through a GrsClient set up with the issue
 * country code of a context. One static GrsClient and GrsBaseInfo are shared by every caller. Each
 * getter creates them on first use through initGrsClient, asks the client for the URL under a key,
 * and returns "" and logs the country code when the lookup comes back empty.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

public class GrsUtils {

    /**
     * 主机名对应的服务器地址查询标识
     */
    private static final String ROOT = "ROOT";

    /**
     * Lookup key passed to synGetGrsUrl by getHiAnalyticsUrl.
     */
    private static final String HiAnalyticsUrl="HiAnalyticsUrlNew";

    /**
     * The context the shared client was built with. initGrsClient compares against it by
     * reference, not with equals.
     */
    private static Context context;

    private static GrsBaseInfo grsBaseInfo;

    private static GrsClient grsClient;

    /**
     * 根据国家获取主机名对应的服务器地址，同步方法
     *
     * @param context 上下文
     * @return url
     */
    public static String getMainUrl(Context context) {
        // After initGrsClient returns, grsClient is non-null, because that method either finds it
        // already set or assigns it.
        if (grsClient == null) {
            GrsUtils.initGrsClient(context);
        }
        String mainUrl = grsClient.synGetGrsUrl("com.huawei.cloud.videoeditorkit", ROOT);
        if (!TextUtils.isEmpty(mainUrl)) {
            return mainUrl;
        } else {
            // grsBaseInfo is assigned in the same initGrsClient call as grsClient, so it is set
            // whenever grsClient is.
            SmartLog.e("GrsUtils", LogBuilder.newStringBuilder("getBusinessUrl grs get main url is empty, countryCode=").append(grsBaseInfo.getSerCountry()).toString());
        }
        return "";
    }


    public static String getHiAnalyticsUrl(Context context) {
        if (grsClient == null) {
            GrsUtils.initGrsClient(context);
        }
        String hiAnalyticsUrl = grsClient.synGetGrsUrl("com.huawei.cloud.videoeditorkit", HiAnalyticsUrl);
        if (!TextUtils.isEmpty(hiAnalyticsUrl)) {
            return hiAnalyticsUrl;
        } else {
            SmartLog.e("GrsUtils", LogBuilder.newStringBuilder("getBusinessUrl grs get hianalytics url is empty, countryCode=").append(grsBaseInfo.getSerCountry()).toString());
        }
        return "";
    }


    /**
     * Uses the same ROOT key as getMainUrl, so for the same client both methods return the same
     * URL. Only the log text differs.
     */
    public static String getRootUrl(Context context) {
        if (grsClient == null) {
            GrsUtils.initGrsClient(context);
        }
        String rootUrl = grsClient.synGetGrsUrl("com.huawei.cloud.videoeditorkit", ROOT);
        if (!TextUtils.isEmpty(rootUrl)) {
            return rootUrl;
        } else {
            SmartLog.e("GrsUtils", LogBuilder.newStringBuilder("getBusinessUrl grs get main url is empty, countryCode = ")
                    .append(grsBaseInfo.getSerCountry()).toString());
        }
        return "";
    }

    /**
     * 初始化grsclient
     *
     * @param context 上下文
     */
    public static synchronized void initGrsClient(Context context) {
        // Keeps the existing client only when it was built from this same context instance. Any
        // other context replaces both the base info and the client, and every caller shares the
        // new one.
        if (grsClient != null && GrsUtils.context == context) {
            return;
        }
        GrsUtils.context = context;
        grsBaseInfo = new GrsBaseInfo();
        grsBaseInfo.setSerCountry(GrsApp.getInstance().getIssueCountryCode(context));
        grsClient = new GrsClient(context, grsBaseInfo);
    }
}
