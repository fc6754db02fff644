// Stand-in for Umeng's analytics SDK (com.umeng.umsdk, a vendor binary not on Maven Central):
// only the page-collection switch the app sets. Nothing is recorded or sent.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
