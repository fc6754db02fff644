/*
 * Measures delays between named events. defineDelay records, in a static table shared by all
 * instances, which pair of keys to time when a given link key is marked. An analyzer built with a
 * name copies those links into its own nodes at construction, so definitions added later do not
 * reach analyzers that already exist. mark stamps a key with the current time. Marking a key that
 * owns links also computes, for each link, now minus the from-key's stamp, stores that under the
 * to-key and may report it. getDelay returns a stored value only if it lies inside the threshold
 * window.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DelayAnalyzer {
    private static final AtomicInteger instanceCounter = new AtomicInteger(0);
    private static Map<String, DelayDefinition> definitions = new HashMap<>();
    private static DelayReporter delayReporter = new DelayReporter();
    private final String name;
    private final int id;

    /**
     * default thirty minutes
     */
    private int thresholdMs = 60 * 30000;
    private boolean enabled = true;
    private Map<String, DelayNode> nodes = new HashMap<>();

    DelayAnalyzer() {
        name = "NotSet";
        id = -1;
    }

    /**
     * Repeated calls with the same name and linkKey append further links, so marking that linkKey
     * then fills several to-keys.
     */
    public static void defineDelay(String name, String toKey, String fromKey,
        String linkKey, boolean doReport) {
        DelayDefinition def = definitions.get(name);
        if (def == null) {
            def = new DelayDefinition();
            definitions.put(name, def);
        }
        List<DelayLink> links = def.links.get(linkKey);
        if (links == null) {
            links = new ArrayList<>();
            def.links.put(linkKey, links);
        }
        DelayLink link = DelayLink.create(fromKey, toKey, doReport);
        links.add(link);
    }

    DelayAnalyzer(String name) {
        this.name = name;
        // Ids count up from 0 across all named instances; the no-argument constructor uses -1 and
        // holds no nodes.
        this.id = instanceCounter.getAndIncrement();
        DelayDefinition defs = definitions.get(name);
        if (defs == null) {
            Log.w("DelayAnalyzer", LogBuilder.newStringBuilder("no delay definition for ").append(name).toString());
        } else {
            Set<Entry<String, List<DelayLink>>> linkSets = defs.links.entrySet();
            for (Entry<String, List<DelayLink>> linkSet : linkSets) {
                DelayNode node = createNode(0, linkSet.getValue());
                nodes.put(linkSet.getKey(), node);
            }
        }
    }

    public int getId() {
        return id;
    }

    public void mark(String key) {
        if (!enabled) {
            return;
        }
        long currTime = System.currentTimeMillis();
        DelayNode node = nodes.get(key);
        if (node == null) {
            node = createNode(currTime, null);
            nodes.put(key, node);
        } else {
            node.propagate(currTime);
        }
    }

    public long getDelay(String linkName) {
        if (!enabled) {
            return -1L;
        }
        DelayNode node = nodes.get(linkName);
        if (node != null && isWithinThreshold(node.time)) {
            return node.time;
        }
        return -1L;
    }

    private DelayNode createNode(long time, List<DelayLink> links) {
        DelayNode node = new DelayNode();
        node.time = time;
        node.links = links;
        return node;
    }

    private boolean isWithinThreshold(long time) {
        return time >= 0 && time < thresholdMs;
    }

    private static class DelayDefinition {
        Map<String, List<DelayLink>> links = new HashMap<>();
    }

    private static class DelayLink {
        String fromKey;
        String toKey;
        boolean report;

        static DelayLink create(String fromKey, String toKey, boolean report) {
            DelayLink link = new DelayLink();
            link.fromKey = fromKey;
            link.toKey = toKey;
            link.report = report;
            return link;
        }
    }

    private class DelayNode {
        private long time;
        private List<DelayLink> links;

        void propagate(long currTime) {
            this.time = currTime;
            if (links == null) {
                return;
            }
            for (DelayLink link : links) {
                DelayNode fromNode = nodes.get(link.fromKey);
                // Example: a from-key marked at 1000 and the link key marked at 1250 store 250
                // under toKey; an unmarked from-key stores the raw time, which the threshold
                // rejects.
                long ld = (fromNode == null) ? currTime : currTime - fromNode.time;
                DelayNode toNode = createNode(ld, null);
                // The new node replaces anything stored under toKey, including a node that carried
                // links.
                nodes.put(link.toKey, toNode);
                if (link.report && isWithinThreshold(ld)) {
                    delayReporter.reportDelay(name, link.toKey, ld);
                }
            }
        }
    }
}
