/*
 * Holds a process-wide configuration in a static ConfigStore and reports whether keys are enabled
 * once that configuration has been loaded. `init` and `initWithConfig`, both under one lock, turn
 * a "<version>@<content>" string into comma-separated entries. They pass each entry, with the
 * store and a loaded config, to a DefaultConfigProcessor and then set `initialized`;
 * `isKeyEnabled` answers false until one of them has run. The static initializer creates the store
 * and the lock when the class loads, before any method can use them, and the single instance lives
 * in `Holder`.
 */
package com.syraria.nns.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;

public class DynamicConfig {
    private static final String CONFIG_NAME = "dyncfg";
    private static ConfigStore configStore;
    private static Object lock;
    private static boolean initialized;

    public static DynamicConfig getInstance() {
        return DynamicConfig.Holder.getInstance();
    }

    public static boolean isInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    private DynamicConfig() {

    }

    public static boolean isKeyEnabled(String key) {
        synchronized (lock) {
            if (!initialized)
                return false;
            // Checking `initialized` under the same lock as the init methods means a query never
            // reaches the store while an init is still running.
            return ConfigStore.isEnabled(key);
        }
    }

    // config format: "<version>@<content>"
    private static Pair<Long, String> parseConfig(String cfgContent) {
        Pair<Long, String>  pair = new Pair<Long, String>(Long.valueOf(-1), null);
        // An input that is null, shorter than two characters, lacks an '@' or has a non-numeric
        // version yields (-1, null). "1001@0" yields (1001, "0"). With more than one '@', only the
        // text between the first and second is kept, so "3@a@b" gives (3, "a").
        if ((cfgContent == null) || (cfgContent.length() < 2))
            return pair;
        String[] cfgStrs = cfgContent.split("@");
        if (cfgStrs.length < 2)
            return pair;
        try {
            long version = Long.parseLong(cfgStrs[0]);
            String cfgAllString = cfgStrs[1];
            pair = new Pair<Long, String>(Long.valueOf(version), cfgAllString);
        } catch (Throwable e) {
        }
        return pair;
    }

    public void init(Context context) {
        synchronized (lock) {
            String onlineCfg = "1001@0";
            String[] confignames = new String[] {ConfigLoader.ConfigTask.class.getName()};
            Pair<Long, String> pair = parseConfig(onlineCfg);
            // The fixed default parses to the content "0", so `processors` is ["0"] and one entry
            // is processed with the single config name.
            if (pair.first > 0) {
                String cfgAllString = pair.second;
                if ((cfgAllString != null) && (cfgAllString.length() > 0))
                    onlineCfg = cfgAllString;
            }
            String[] processors = onlineCfg.split(",");
            int procCount = processors.length;
            if (procCount > 0) {
                ArrayList<ConfigProcessor> procList = new ArrayList<ConfigProcessor>();
                ConfigProcessor defaultProc = new DefaultConfigProcessor();
                for (int i = 0; i < procCount; ++i) {
                    procList.add(defaultProc);
                    procList.get(i).process(processors[i], configStore, ConfigLoader.loadConfig(confignames[i]));
                }
            }
            initialized = true;
        }
    }

    public void initWithConfig(Context context, String onlineConfig) {
        synchronized (lock) {
            String onlineCfg = "1001@0";
            String[] confignames = new String[] {ConfigLoader.ConfigTask.class.getName()};
            configStore.reset();
            // If the argument is empty, has no positive version or has empty content, `onlineCfg`
            // stays the unparsed "1001@0", which then becomes the single entry.
            if (!TextUtils.isEmpty(onlineConfig)) {
                Pair<Long, String> pair = parseConfig(onlineConfig);
                if (pair.first > 0) {
                    String cfgAllString = pair.second;
                    if ((cfgAllString != null) && (cfgAllString.length() > 0))
                        onlineCfg = cfgAllString;
                }
            }
            String[] processors = onlineCfg.split(",");
            int procCount = processors.length;
            if (procCount > 0) {
                ArrayList<ConfigProcessor> procList = new ArrayList<ConfigProcessor>();
                ConfigProcessor defaultProc = new DefaultConfigProcessor();
                // The loop is also bounded by the one config name, so only the first entry runs:
                // "7@a,b" processes "a" and skips "b".
                for (int i = 0; i < procCount && i < confignames.length; ++i) {
                    procList.add(defaultProc);
                    procList.get(i).process(processors[i], configStore, ConfigLoader.loadConfig(confignames[i]));
                }
            }
            initialized = true;
        }
    }

    public static class Holder {
        private static final DynamicConfig instance = new DynamicConfig();

        public static DynamicConfig getInstance() {
            return instance;
        }

        private Holder() {}
    }

    static {
        configStore = ConfigStore.create();
        lock = new Object();
        initialized = false;
    }
}
