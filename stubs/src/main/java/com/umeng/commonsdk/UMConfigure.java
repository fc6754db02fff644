// Stand-in for Umeng's common SDK (com.umeng.umsdk:common, a vendor analytics binary not on Maven
// Central): only the set-up calls the app makes. Nothing is recorded or sent; the OAID is the
// device's (DeviceIdentifier).
package com.umeng.commonsdk;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
            String pushSecret) {
    }

    /** Answers the device's OAID ("" without an OAID service) on the caller's thread. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(DeviceIdentifier.getOAID(context));
    }
}
