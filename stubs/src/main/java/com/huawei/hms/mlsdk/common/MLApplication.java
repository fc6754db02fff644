// Stand-in for HMS ML Kit's application settings (only on the vendor's repository): no ML Kit settings here,
// so the bundle is empty.
package com.huawei.hms.mlsdk.common;

import android.os.Bundle;

public final class MLApplication {
    private static final MLApplication INSTANCE = new MLApplication();

    public static MLApplication getInstance() {
        return INSTANCE;
    }

    public Bundle toBundle() {
        return new Bundle();
    }
}
