// Stand-in for the video-editor SDK's country resolver (the HMS Video Editor SDK is not served): the country
// of the device's locale.
package com.huawei.hms.videoeditor.sdk.materials.network.utils;

import android.content.Context;

import java.util.Locale;

public final class CountryResolver {
    private final Context context;

    public CountryResolver(Context context, boolean useNetwork) {
        this.context = context;
    }

    public String getCountryCode() {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        return locale.getCountry().toUpperCase(Locale.ROOT);
    }
}
