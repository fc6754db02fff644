// Stand-in for the default config processor of the dynamic config (part of an analytics SDK shipped without its classes): "1" switches the config's
// keys on, any other value switches them off.
package com.syraria.nns.proguard;

import java.util.List;

public class DefaultConfigProcessor implements ConfigProcessor {
    @Override
    public void process(String value, ConfigStore store, List<String> keys) {
        boolean enabled = "1".equals(value == null ? null : value.trim());
        for (String key : keys) {
            store.setEnabled(key, enabled);
        }
    }
}
