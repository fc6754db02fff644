// Stand-in for the feature-switch store of the dynamic config (part of an analytics SDK shipped without its classes): the keys switched on.
package com.syraria.nns.proguard;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConfigStore {
    private static final Set<String> ENABLED = new CopyOnWriteArraySet<>();

    private ConfigStore() {
    }

    public static ConfigStore create() {
        return new ConfigStore();
    }

    public static boolean isEnabled(String key) {
        return ENABLED.contains(key);
    }

    void setEnabled(String key, boolean enabled) {
        if (enabled) {
            ENABLED.add(key);
        } else {
            ENABLED.remove(key);
        }
    }

    public void reset() {
        ENABLED.clear();
    }
}
