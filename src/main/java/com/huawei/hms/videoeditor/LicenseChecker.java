package com.huawei.hms.videoeditor;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.agc.AgcConfig;
import com.huawei.hms.videoeditor.common.agc.HVEApplicationSetting;
import com.huawei.hms.videoeditor.license.LicenseAgcSetting;
import com.huawei.hms.videoeditor.license.LicenseManager;
import com.huawei.hms.videoeditor.sdk.download.GrsUtils;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.CountryResolver;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton LicenseChecker, which ensures that HMS kit licenses can be correctly checked through this class.
 *
 */
public class LicenseChecker {
    /**
     * Created eagerly when the class is initialized, so getInstance never returns null.
     */
    private static final LicenseChecker instance = new LicenseChecker();

    /**
     * Construct LicenseChecker.
     */
    private LicenseChecker() {

    }

    /**
     * Singleton
     *
     * @return LicenseChecker obtain a LicenseChecker instance
     */
    public static LicenseChecker getInstance() {
        return instance;
    }

    /**
     * Check the license.
     *
     * @return Check the error code of the license.
     */
    public String checkLicense() {
        // Returns "0" only when both LicenseManager init and the authorization check return "0".
        // Any other string is an error code that can be passed to mapResultCode. "-1" means no
        // root URL was resolved, and mapResultCode maps it to UNKNOWN_ERROR.
        String code;
        String licenseUrl = GrsUtils.getRootUrl(HVEEditorLibraryApplication.getContext());
        if (TextUtils.isEmpty(licenseUrl)) {
            SmartLog.e("AppLicenseManager", "license url is empty");
            code = "-1";
        } else {
            List<String> serviceUrlList = new ArrayList<>();
            serviceUrlList.add(licenseUrl);
            Context context = AgcConfig.getInstance().getContext();
            HVEApplicationSetting hveApplicationSetting;
            // Prefer the setting already held by AgcConfig. Resources are read only when none has
            // been set.
            if (AgcConfig.getInstance().getApplicationSetting() != null) {
                hveApplicationSetting = AgcConfig.getInstance().getApplicationSetting();
            } else {
                hveApplicationSetting = HVEApplicationSetting.fromResource(context);
            }
            LicenseAgcSetting licenseAgcSetting = new LicenseAgcSetting.Factory()
                .setApiKey(AgcConfig.getInstance().getApiKey())
                .setApplicationId(hveApplicationSetting.getAppId())
                .setPackageName(hveApplicationSetting.getPackageName())
                .setCertFingerprint(hveApplicationSetting.getCertFingerprint())
                .setSdkVersion("1.6.0.301")
                .setRegion(new CountryResolver(AgcConfig.getInstance().getContext(), false).getCountryCode())
                .setServiceUrls(serviceUrlList)
                .create();
            // Initialize LicenseManager
            code = LicenseManager.getInstance().init(HVEEditorLibraryApplication.getContext(), licenseAgcSetting,
                "VideoEdit", AgcConfig.getInstance().getAccessToken());
        }
        // A failed init result is returned as-is, so checkIsAuthorized is never called without a
        // successful init.
        if (!code.equals("0")) {
            return code;
        }

        code = LicenseManager.getInstance().checkIsAuthorized("VideoEdit", "BASE");
        SmartLog.i("AppLicenseManager", "result code :" + code);

        if (code.equals("0")) {
            // The license is successfully verified, and the function can be used.
            SmartLog.i("AppLicenseManager", "license check success");
            return code;
        }

        // Codes 10103 through 10108 are logged as over the request limit. The caller gets the same
        // code back as for any other failure.
        if (code.equals("10103") || code.equals("10104") || code.equals("10105") || code.equals(
            "10106") || code.equals("10107") || code.equals("10108")) {
            SmartLog.e("AppLicenseManager", "request license over limit");
            return code;
        }
        return code;
    }

    /**
     * Maps result codes to text descriptions.
     *
     * @param responseCode Error code of the license check
     * @return Map the error code into corresponding text description
     */
    public String mapResultCode(String responseCode) {
        String result;
        // A String switch throws NullPointerException on null, so responseCode must not be null.
        switch (responseCode) {
            case "0":
                // HMS kit license check succeeded.
                result = "SUCCESS";
                break;
            case "1001":
            case "4003":
            case "4004":
            case "2003":
            case "2004":
                // HMS kit license checks failed due to a system error.
                result = "SYSTEM_ERROR";
                break;
            case "2001":
                // HMS kit license check failed due to incorrect authentication data.
                result = "AUTH_ERROR";
                break;
            case "2002":
                // HMS kit license check failed due to incorrect request parameters.
                result = "PARAM_ERROR";
                break;
            case "4023":
                // HMS kit license check failed due to the expired quota.
                result = "QUOTA_EXPIRED";
                break;
            case "4033":
                // HMS kit license check failed due to the number of daily requests exceeding the limit.
                result = "DAY_REQUEST_OVER_LIMIT";
                break;
            case "4043":
                // HMS kit license check failed because no quota was bought.
                result = "NOT_BUY_QUOTA";
                break;
            case "4013":
                // HMS kit license check failed because the quota is used up.
                result = "QUOTA_USED_UP";
                break;
            default:
                // HMS kit license checks failed for unknown reasons.
                result = "UNKNOWN_ERROR";
                break;
        }
        return result;
    }
}
