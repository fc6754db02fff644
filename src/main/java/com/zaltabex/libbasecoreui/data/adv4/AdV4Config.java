/*
 * Holds one ad id string per ad place in static fields that the whole process shares. Each place
 * has a setter that overwrites its id and a getter that returns it. Every id starts as an empty
 * string, so a getter called before its setter returns empty rather than null. Nothing here
 * synchronizes the fields across threads.
 */
package com.zaltabex.libbasecoreui.data.adv4;

/**
 * The v4 scheme's ad id per ad place, as SwitchKeyV4Helper.map sets them.
 */
public class AdV4Config {
    /**
     * Each of these fields is written only by its own setter below.
     */
    private static String adOpenScreenIdConfig = "";
    private static String adNewInsertHalfScreenIdConfig = "";
    private static String adNewInsertFullScreenIdConfig = "";
    private static String adIncentiveVideoIdConfig = "";
    private static String adImformationIDConfig = "";
    private static String adBannerIdConfig = "";

    /**
     * Stores the id as given, null included, and a later call replaces it.
     */
    public static void setAdOpenScreenIdConfig(String id) {
        adOpenScreenIdConfig = id;
    }

    public static String getAdOpenScreenIdConfig() {
        return adOpenScreenIdConfig;
    }

    public static void setAdNewInsertHalfScreenIdConfig(String id) {
        adNewInsertHalfScreenIdConfig = id;
    }

    public static String getAdNewInsertHalfScreenIdConfig() {
        return adNewInsertHalfScreenIdConfig;
    }

    public static void setAdNewInsertFullScreenIdConfig(String id) {
        adNewInsertFullScreenIdConfig = id;
    }

    public static String getAdNewInsertFullScreenIdConfig() {
        return adNewInsertFullScreenIdConfig;
    }

    public static void setAdIncentiveVideoIdConfig(String id) {
        adIncentiveVideoIdConfig = id;
    }

    public static String getAdIncentiveVideoIdConfig() {
        return adIncentiveVideoIdConfig;
    }

    public static void setAdImformationIDConfig(String id) {
        adImformationIDConfig = id;
    }

    public static String getAdImformationIDConfig() {
        return adImformationIDConfig;
    }

    public static void setAdBannerIdConfig(String id) {
        adBannerIdConfig = id;
    }

    public static String getAdBannerIdConfig() {
        return adBannerIdConfig;
    }
}
