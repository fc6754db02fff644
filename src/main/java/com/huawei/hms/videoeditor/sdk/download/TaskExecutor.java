/*
 * Lazily created process-wide singleton that wraps one static ThreadPoolExecutor for running
 * Runnables and submitting Callables.
 */
package com.huawei.hms.videoeditor.sdk.download;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor<T> {
    /**
     * Because the LinkedBlockingDeque is unbounded, the pool never grows beyond its 20 core
     * threads and extra tasks wait in the queue.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(20, Integer.MAX_VALUE, 10,
        TimeUnit.SECONDS, new LinkedBlockingDeque<>());

    public static TaskExecutor getInstance() {
        return TaskExecutor.InstanceHolder.INSTANCE;
    }

    /**
     * Removes cancelled Future tasks that are still waiting in the queue.
     */
    public void purge() {
        if (executor != null) {
            executor.purge();
        }
    }

    public void execute(Runnable command) {
        if (executor != null) {
            executor.execute(command);
        }
    }

    public Future<T> submit(Callable<T> command) {
        if (executor != null) {
            return executor.submit(command);
        } else {
            return null;
        }
    }

    private static class InstanceHolder {
        /**
         * Created when getInstance first loads this holder class, which the JVM does only once.
         */
        private static TaskExecutor INSTANCE = new TaskExecutor();
    }
}
