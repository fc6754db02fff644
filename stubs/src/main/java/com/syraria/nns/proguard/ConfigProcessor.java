// Stand-in for a config processor of the dynamic config (part of an analytics SDK shipped without its classes).
package com.syraria.nns.proguard;

import java.util.List;

public interface ConfigProcessor {
    /** Applies the processor's value ("1" on, anything else off) to each key of the config. */
    void process(String value, ConfigStore store, List<String> keys);
}
