// Stand-in for the config loader of the dynamic config (part of an analytics SDK shipped without its classes): a config is the list of feature keys a
// config class names.
package com.syraria.nns.proguard;

import java.util.Collections;
import java.util.List;

public final class ConfigLoader {
    private ConfigLoader() {
    }

    /** The keys of the named config class, or none when it cannot be made. */
    public static List<String> loadConfig(String className) {
        try {
            Object config = Class.forName(className).getDeclaredConstructor().newInstance();
            return config instanceof ConfigTask ? ((ConfigTask) config).keys() : Collections.<String>emptyList();
        } catch (ReflectiveOperationException | LinkageError e) {
            return Collections.emptyList();
        }
    }

    /** The built-in config; the shipped code names no feature keys for it. */
    public static class ConfigTask {
        public ConfigTask() {
        }

        List<String> keys() {
            return Collections.emptyList();
        }
    }
}
