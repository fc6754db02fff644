/*
 * Process-wide, lazily created registry that shares one sticker engine per path and counts its
 * users. getStickerEngine creates an engine on the first request for a path and raises the count
 * on later ones. releaseStickerEngine lowers the count and, on the last release, releases the
 * engine and removes its entry. prepareStickerEngine acts only on an engine that already exists.
 * All three public methods synchronize on the singleton, which guards the map.
 */
package com.huawei.hms.videoeditor.sdk.download;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class StickerEngineManager {
    /**
     * Keys compare by path alone, so the map holds at most one entry per path.
     */
    private Map<EngineRef, StickerSource> engines = new HashMap();

    /**
     * The holder class creates the instance the first time getInstance touches it.
     */
    private static class SingletonHolder {
        private static final StickerEngineManager instance = new StickerEngineManager();
    }

    private static class EngineRef {
        private String path;
        /**
         * Starts at 1 because creating the ref counts the caller that caused it.
         */
        private int refCount;

        public EngineRef(String path) {
            this.path = path;
            this.refCount = 1;
        }

        public synchronized int getRefCount() {
            return this.refCount;
        }

        public synchronized void release() {
            this.refCount--;
        }

        public synchronized void acquire() {
            this.refCount++;
        }

        /**
         * Equality uses the path only and ignores refCount, so changing the count never disturbs
         * the key's hash; a null path never equals anything.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof EngineRef)) {
                return false;
            }
            String otherPath = ((EngineRef) obj).path;
            return otherPath != null && otherPath.equals(this.path);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.path);
        }
    }

    /**
     * Scans the keys linearly and returns the stored key object itself, so the caller can change
     * its count in place.
     */
    private EngineRef findEngineRef(String path) {
        for (EngineRef engineRef : this.engines.keySet()) {
            String refPath = engineRef.path;
            if (refPath != null && refPath.equals(path)) {
                return engineRef;
            }
        }
        return null;
    }

    public static StickerEngineManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * A null or empty path is logged and yields null. The extra argument is used only when the
     * engine is first created and is ignored when an existing engine is reused.
     */
    public synchronized StickerSource getStickerEngine(String path, String extra) {
        if (TextUtils.isEmpty(path)) {
            SmartLog.e("StickerEngineManager", "getStickerEngine path is invalid");
            return null;
        }
        SmartLog.d("StickerEngineManager", "getStickerEngine: " + path);
        EngineRef findEngineRef = findEngineRef(path);
        if (findEngineRef == null) {
            SmartLog.d("StickerEngineManager", "real create stickerEngine: " + path);
            StickerEngine stickerEngine = new StickerEngine(path, extra);
            EngineRef engineRef = new EngineRef(path);
            this.engines.put(engineRef, stickerEngine);
            return stickerEngine;
        }
        StickerSource stickerSource = this.engines.get(findEngineRef);
        // For example, three calls for one path create the engine once with count 1; the next two
        // return the same engine and leave the count at 3.
        findEngineRef.acquire();
        return stickerSource;
    }

    public synchronized void releaseStickerEngine(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        SmartLog.d("StickerEngineManager", "releaseStickerEngine: " + path);
        EngineRef findEngineRef = findEngineRef(path);
        // Releasing a path that has no engine does nothing.
        if (findEngineRef == null) {
            return;
        }
        // Last reference: release the engine itself and drop it from the map.
        if (findEngineRef.getRefCount() == 1) {
            SmartLog.d("StickerEngineManager", "real release stickerEngine: " + path);
            StickerSource stickerSource = this.engines.get(findEngineRef);
            if (stickerSource != null) {
                ((StickerEngine) stickerSource).release();
            }
            this.engines.remove(findEngineRef);
            return;
        }
        // With more than one user, the count only drops, for example from 3 to 2, and the engine
        // stays.
        findEngineRef.release();
    }

    public synchronized void prepareStickerEngine(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        SmartLog.d("StickerEngineManager", "prepareStickerEngine: " + path);
        EngineRef findEngineRef = findEngineRef(path);
        // Prepare never creates an engine; the path must first have been obtained through
        // getStickerEngine.
        if (findEngineRef == null) {
            return;
        }
        StickerSource stickerSource = this.engines.get(findEngineRef);
        if (stickerSource != null) {
            ((StickerEngine) stickerSource).prepare();
        }
    }
}
