/*
 * Holds one process-wide enabled flag on a lazily created singleton; setSwitchState accepts a
 * state but changes nothing.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

public class AnalyticsSwitch {
    private boolean enabled;

    private AnalyticsSwitch() {
    }

    public static AnalyticsSwitch getInstance() {
        return SingletonHolder.instance;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setSwitchState(boolean state) {
        // Nothing to do.
    }

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization creates the instance exactly once.
     */
    private static class SingletonHolder {
        private static final AnalyticsSwitch instance = new AnalyticsSwitch();
    }
}
