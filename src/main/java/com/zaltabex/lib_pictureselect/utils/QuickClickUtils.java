package com.zaltabex.lib_pictureselect.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click within 500 ms of the last accepted one is a fast click.
 */
public class QuickClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts one full delay back, so the first click after boot is never taken as a fast click.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
