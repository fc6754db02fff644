/*
 * Holds one ad type per ad place in static int fields that the whole process shares, with a setter
 * that overwrites each one and a getter that reads it back. The fields have no initializer, so
 * each getter returns 0 until its setter runs. A caller cannot tell an unset place from one set to
 * 0.
 */
package com.zaltabex.libbasecoreui.data.adv4;

/**
 * The v4 scheme's ad platform (type) per ad place, as SwitchKeyV4Helper.map sets them.
 */
public class AdV4Type {
    private static int adOpenScreenIdType;
    private static int adNewInsertHalfScreenIdType;
    private static int adNewInsertFullScreenIdType;
    private static int adIncentiveVideoIdType;
    private static int adImformationIDType;
    private static int adBannerIdType;

    /**
     * Overwrites the open-screen type, so the last call wins. Nothing synchronizes the field
     * across threads.
     */
    public static void setAdOpenScreenIdType(int type) {
        adOpenScreenIdType = type;
    }

    public static int getAdOpenScreenIdType() {
        return adOpenScreenIdType;
    }

    public static void setAdNewInsertHalfScreenIdType(int type) {
        adNewInsertHalfScreenIdType = type;
    }

    public static int getAdNewInsertHalfScreenIdType() {
        return adNewInsertHalfScreenIdType;
    }

    public static void setAdNewInsertFullScreenIdType(int type) {
        adNewInsertFullScreenIdType = type;
    }

    public static int getAdNewInsertFullScreenIdType() {
        return adNewInsertFullScreenIdType;
    }

    public static void setAdIncentiveVideoIdType(int type) {
        adIncentiveVideoIdType = type;
    }

    public static int getAdIncentiveVideoIdType() {
        return adIncentiveVideoIdType;
    }

    public static void setAdImformationIDType(int type) {
        adImformationIDType = type;
    }

    public static int getAdImformationIDType() {
        return adImformationIDType;
    }

    public static void setAdBannerIdType(int type) {
        adBannerIdType = type;
    }

    /**
     * Returns the banner type, or 0 if setAdBannerIdType has never been called.
     */
    public static int getAdBannerIdType() {
        return adBannerIdType;
    }
}
