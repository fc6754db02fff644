// Stand-in for HMS GRS (com.huawei.hms:network-grs, only on the vendor's repository), which resolves the
// vendor's service hosts: here every service and key resolves to the setting hms.grs.url, by default the
// app server stand-in on this machine.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    private final GrsBaseInfo info;

    public GrsClient(Context context, GrsBaseInfo info) {
        this.info = info;
    }

    /** The URL of the service's key, or "" when the lookup has no country. */
    public String synGetGrsUrl(String serviceName, String key) {
        if (info == null || info.getSerCountry() == null) {
            return "";
        }
        return System.getProperty("hms.grs.url", "http://localhost:8808/");
    }
}
