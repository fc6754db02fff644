/*
 * Static helpers that read device, network, OS and app facts for analytics reporting. Each call
 * queries Android services or system properties afresh and keeps no state between calls.
 * getNetworkType2 classifies the active connection, and getDeviceType separates pads from phones
 * by both screen layout class and physical diagonal. getAppInfo builds an AppInfo from a
 * configuration bundle and falls back to the context's own package name.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hms.videoeditor.common.utils.BitmapLoader;
import com.huawei.hms.videoeditor.sdk.download.LogBuilder;
import com.huawei.hms.videoeditor.sdk.download.RuntimeContext;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.sdk.util.StringUtil;

import java.lang.reflect.Method;

public class HaDeviceInfo {
    public static final String TAG = "f";

    /**
     * Returns "Unknown" for a null context, a missing permission, no active network, or a network
     * that is neither Wi-Fi nor mobile. Wi-Fi gives "wifi", and mobile networks are mapped to
     * "2G", "3G" or "4G" where possible.
     */
    public static String getNetworkType2(Context context) {
        String result = "Unknown";
        if (context == null) {
            return result;
        }

        PackageManager pm = context.getPackageManager();
        // Permission is checked before ConnectivityManager is queried, because reading the active
        // network info requires ACCESS_NETWORK_STATE.
        boolean isPermission = (PackageManager.PERMISSION_GRANTED
            == pm.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()));
        if (!isPermission) {
            SmartLog.e(TAG, "need permission ACCESS_NETWORK_STATE");
            return result;
        }

        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            result = "wifi";
        } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // The subtype name is kept as the fallback answer for telephony types that none of the
            // cases list.
            result = networkInfo.getSubtypeName();
            TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Listed 2G and LTE types return immediately, and listed 3G types break to the final
            // "3G". For any other type, the subtype name decides: subtype "WCDMA" gives "3G",
            // while a subtype such as "NR" is returned as it is.
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    break;
                default:
                    if (result.equalsIgnoreCase("TD-SCDMA") || result.equalsIgnoreCase("WCDMA")
                        || result.equalsIgnoreCase("CDMA2000")) {
                        return "3G";
                    }
                    return result;
            }
            return "3G";
        }
        return result;
    }

    /**
     * Returns the telephony manager's network operator string for the current registration, or an
     * empty string for a null context.
     */
    public static String getOperatorName(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperator();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Reads the property through the hidden SystemProperties.get by reflection. It returns null
     * when the class or method cannot be found and an empty string when any other exception
     * occurs, such as a failure during invocation, so callers must handle both null and empty
     * results.
     */
    public static String getEmuiVersion() {
        String emuiStr;
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            // get is static, so Java reflection ignores the receiver argument passed here.
            emuiStr = (String) get.invoke(systemProperties, "ro.build.version.emui");
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        } catch (Exception exception) {
            return "";
        }
        return emuiStr;
    }

    /**
     * Screens below the LARGE layout class are always "phone". Otherwise the physical diagonal
     * comes from pixels divided by dpi; for example, 1600x2560 at 240 dpi gives sqrt(6.67² +
     * 10.67²) ≈ 12.6 inches. Diagonals of at least 9 inches count as "pad" unless a fold display
     * property is set. Uses the runtime app context, not a caller-supplied one.
     */
    public static String getDeviceType() {
        Context context = RuntimeContext.getAppContext();
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean isPadSize = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!isPadSize) {
            return "phone";
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
        double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        if (screenInches >= 9.0) {
            // The reflective call supplies an empty default, and any non-String result, including
            // null on failure, is treated as empty and therefore as no fold display.
            Object foldDisplay = BitmapLoader.invokeMethod(
                BitmapLoader.getMethod("android.os.SystemProperties", "get", String.class, String.class), null,
                "ro.config.hw_fold_disp", "");
            // Large screens with a fold display config are not treated as pads.
            if (!StringUtil.isNotEmpty(foldDisplay instanceof String ? (String) foldDisplay : "")) {
                return "pad";
            }
        }
        return "phone";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A null bundle yields a default AppInfo. A missing or empty packageName falls back to
     * context.getPackageName(), so context must be non-null in that case. Other missing string
     * keys become null, and a missing "openHa" flag reads as false.
     */
    public static AppInfo getAppInfo(Context context, Bundle bundle) {
        if (bundle == null) {
            return new AppInfo();
        }

        String packageName = bundle.getString("packageName");
        if (packageName == null || packageName.equals("")) {
            SmartLog.w(TAG, "packageName from bundle is null.");
            packageName = context.getPackageName();
        }
        String appId = bundle.getString("appid");
        String appVersion = bundle.getString("com.huawei.hms.client.service.name:ml-computer-vision");
        String appVersionName = bundle.getString("appName");
        boolean proxyMode = bundle.getBoolean("openHa");
        String countryCode = bundle.getString("countryCode");
        return new AppInfo(packageName, appId, appVersion, appVersionName, proxyMode, countryCode);
    }

    /**
     * A package that cannot be found is logged and produces an empty string instead of an
     * exception.
     */
    public static String getAppVersionName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 16384);
        } catch (PackageManager.NameNotFoundException exception) {
            SmartLog.e(TAG, LogBuilder.newStringBuilder("get application version name failed :")
                .append(exception.getMessage()).toString());
        }
        if (packageInfo == null) {
            return "";
        } else {
            return packageInfo.versionName;
        }
    }

    public static String getKitName() {
        return "VideoEditorKit";
    }
}
