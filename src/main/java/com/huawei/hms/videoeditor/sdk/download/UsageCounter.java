/*
 * Accumulates named long totals per key. addCounts finds or creates the CounterGroup for a key
 * under the outer lock, then adds both name/value pairs under that group's own lock, so the
 * summing for different keys does not contend on one lock.
 */
package com.huawei.hms.videoeditor.sdk.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage counter
 *
 */
class UsageCounter {
    private final Object lock = new Object();

    private Map<String, CounterGroup> groups = new HashMap<>();

    void addCounts(String key, String name, long value, String name2, long value2) {
        CounterGroup group;
        synchronized (lock) {
            group = groups.get(key);
            if (group == null) {
                group = new CounterGroup();
                groups.put(key, group);
            }
        }
        group.addPair(name, value, name2, value2);
    }

    private static class CounterGroup {
        private final Object lock = new Object();

        private Map<String, Long> totals = new HashMap<String, Long>();

        private CounterGroup() {
        }

        void addPair(String name, long value, String name2, long value2) {
            synchronized (lock) {
                addValue(name, value);
                addValue(name2, value2);
            }
        }

        private void addValue(String name, long value) {
            // A null name skips that half of the pair. For example, adding (a,3,b,5) then
            // (a,2,null,9) leaves a=5 and b=5. Sums wrap silently on long overflow.
            if (name == null) {
                return;
            }

            Long totalValue = totals.get(name);
            if (totalValue == null) {
                totals.put(name, value);
            } else {
                totals.put(name, value + totalValue);
            }
        }
    }
}
