/*
 * Supplies ad ids for one ad scheme, preferring an in-memory AdTypeConfig and falling back to
 * values stored through MmkvUtils when that config is null. Callers can assign adTypeConfig and
 * adModeConfig directly as shared static state, or persist ids with the save methods.
 * initDefaultSwitchKey clears every stored id to an empty string and turns the ad switch off. The
 * app key and the ad switch are not kept here; they are forwarded to SwitchKeyV4Helper.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig;
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig;
import com.torvato.lib_base.utils.MmkvUtils;

/**
 * @Description:v3广告方案
 */
public class SwitchKeyV3Helper {
    public static AdModeConfig adModeConfig;
    /**
     * Once this is non-null, every id getter reads from it and ignores the stored values, even
     * ones saved later.
     */
    public static AdTypeConfig adTypeConfig;

    public static AdModeConfig getV3ModeConfig() {
        return adModeConfig;
    }

    public static int getAdType() {
        // Returns 0 until a type config has been assigned.
        return adTypeConfig != null ? adTypeConfig.getType() : 0;
    }

    /**
     * After this runs, each getter returns "" while adTypeConfig is null, which matches the
     * default passed to MmkvUtils.get.
     */
    public static void initDefaultSwitchKey() {
        saveAdSwitch(false);
        saveAdAppIdV3("");
        saveSplashIdV3("");
        saveBannerIdV3("");
        saveInsertHalfIdV3("");
        saveInsertFullIdV3("");
        saveRewardIdV3("");
        savInfoFlowIdV3("");
    }

    /**
     * These are the storage key for each id. The splash key ends in a lowercase v. Changing any of
     * these strings would leave values already saved under the old key unread.
     */
    private static final String KEY_AD_APP_ID_V3 = "KEY_AD_APP_ID_V3";
    private static final String KEY_AD_SPLASH_ID_v3 = "KEY_AD_SPLASH_ID_v3";
    private static final String KEY_AD_BANNER_ID_V3 = "KEY_AD_BANNER_ID_V3";
    private static final String KEY_AD_INSERT_HALF_ID_V3 = "KEY_AD_INSERT_HALF_ID_V3";
    private static final String KEY_AD_INSERT_FULL_ID_V3 = "KEY_AD_INSERT_FULL_ID_V3";
    private static final String KEY_AD_REWARD_VIDEO_ID_V3 = "KEY_AD_REWARD_VIDEO_ID_V3";
    private static final String KEY_AD_FLOW_ID_V3 = "KEY_AD_FLOW_ID_V3";

    public static void saveAdAppIdV3(String appId) {
        MmkvUtils.save(KEY_AD_APP_ID_V3, appId);
    }

    public static void saveSplashIdV3(String id) {
        MmkvUtils.save(KEY_AD_SPLASH_ID_v3, id);
    }

    public static void saveBannerIdV3(String id) {
        MmkvUtils.save(KEY_AD_BANNER_ID_V3, id);
    }

    public static void saveInsertHalfIdV3(String id) {
        MmkvUtils.save(KEY_AD_INSERT_HALF_ID_V3, id);
    }

    public static void saveInsertFullIdV3(String id) {
        MmkvUtils.save(KEY_AD_INSERT_FULL_ID_V3, id);
    }

    public static void saveRewardIdV3(String id) {
        MmkvUtils.save(KEY_AD_REWARD_VIDEO_ID_V3, id);
    }

    public static void savInfoFlowIdV3(String id) {
        MmkvUtils.save(KEY_AD_FLOW_ID_V3, id);
    }

    public static String getAdAppIdV3() {
        return adTypeConfig != null ? adTypeConfig.getAppId() : MmkvUtils.get(KEY_AD_APP_ID_V3, "");
    }

    public static String getSplashIdV3() {
        return adTypeConfig != null ? adTypeConfig.getOpenScreenId() : MmkvUtils.get(KEY_AD_SPLASH_ID_v3, "");
    }

    public static String getBannerIdV3() {
        return adTypeConfig != null ? adTypeConfig.getBannerId() : MmkvUtils.get(KEY_AD_BANNER_ID_V3, "");
    }


    public static String getInsertFullIdV3() {
        return adTypeConfig != null ? adTypeConfig.getNewInsertFullScreenId() : MmkvUtils.get(KEY_AD_INSERT_FULL_ID_V3, "");
    }

    public static String getInsertHalfIdV3() {
        return adTypeConfig != null ? adTypeConfig.getNewInsertHalfScreenId() : MmkvUtils.get(KEY_AD_INSERT_HALF_ID_V3, "");
    }

    /**
     * Reads the same config field and the same stored key as getInsertFullIdV3, so both methods
     * return the same id.
     */
    public static String getFullScreenVideoIdV3() {
        return adTypeConfig != null ? adTypeConfig.getNewInsertFullScreenId() : MmkvUtils.get(KEY_AD_INSERT_FULL_ID_V3, "");
    }

    public static String getRewardIdV3() {
        return adTypeConfig != null ? adTypeConfig.getIncentiveVideoId() : MmkvUtils.get(KEY_AD_REWARD_VIDEO_ID_V3, "");
    }

    public static String getInfoFlowIdV3() {
        return adTypeConfig != null ? adTypeConfig.getImformationID() : MmkvUtils.get(KEY_AD_FLOW_ID_V3, "");
    }

    public static void saveToponAppkey(String appKey) {
        SwitchKeyV4Helper.saveToponAppkey(appKey);
    }

    public static String getLocalToponAppkey() {
        return SwitchKeyV4Helper.getLocalToponAppkey();
    }

    /**
     * This is delegated, so V3 and V4 read and write one shared stored ad switch.
     */
    public static void saveAdSwitch(boolean isShowAd) {
        SwitchKeyV4Helper.saveAdSwitch(isShowAd);
    }

    public static boolean getAdSwitch() {
        return SwitchKeyV4Helper.getAdSwitch();
    }

}
