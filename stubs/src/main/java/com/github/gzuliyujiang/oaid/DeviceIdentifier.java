// Stand-in for Android_CN_OAID (com.github.gzu-liyujiang, served by JitPack; it talks to phone
// vendors' OAID services, which do not exist here): ANDROID_ID comes from Settings.Secure, and the
// OAID is the setting device.oaid, by default "" as on a device without such a service.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    /** The real library starts the vendor OAID lookup here; there is no vendor service to ask. */
    public static void register(Application application) {
    }

    /** ANDROID_ID, or "" when the system has none. */
    public static String getAndroidID(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            // no settings provider: treated as no id
        }
        return id == null ? "" : id;
    }

    /** The setting device.oaid (a device whose vendor service has an OAID), else "": no OAID service. */
    public static String getOAID(Context context) {
        return System.getProperty("device.oaid", "");
    }
}
