// Stand-in for HMS GRS (com.huawei.hms:network-grs, only on the vendor's repository): the issue country is
// the country of the device's locale.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import java.util.Locale;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry().toUpperCase(Locale.ROOT);
    }
}
