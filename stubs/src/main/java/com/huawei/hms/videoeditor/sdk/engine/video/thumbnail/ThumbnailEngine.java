// Stand-in for the video-editor SDK's thumbnail executor (the HMS Video Editor SDK is not served): one daemon
// thread running the submitted tasks in order.
package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class ThumbnailEngine {
    private static final ThumbnailEngine INSTANCE = new ThumbnailEngine();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ThumbnailEngine");
        thread.setDaemon(true);
        return thread;
    });

    public static ThumbnailEngine getInstance() {
        return INSTANCE;
    }

    public void submitTask(FutureTask<?> task) {
        executor.execute(task);
    }
}
