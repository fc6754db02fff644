/*
 * Holds the shared state of a file transfer task: its request, id, progress counters, cancel flag,
 * state code, handler and completion future. Subclasses supply duplicate, which copyTasks uses to
 * clone lists of tasks, and pickValid chooses one task from a list by whether its handler has a
 * controller. Fields written from other threads (state, canceled, handler, tag, finishedSize) are
 * volatile, so a write by one thread is seen by later reads in another.
 */
package com.huawei.hms.network.file.core.task;

import com.huawei.hms.network.file.api.Request;
import com.huawei.hms.network.file.core.util.Utils;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Abstract base class for file tasks
 *
 */
public abstract class AbstractTask<R extends Request> implements Task<R> {
    // Status
    private volatile int state;
    /**
     * Package-private, so same-package code may set it directly; outside code goes through
     * setCanceled and isCanceled.
     */
    volatile boolean canceled = false;
    // Metrics timing
    RequestFinishedInfo.MetricsTime metricsTime;
    /**
     * No setter exists in this class, so only subclasses or same-package code assign it; it stays
     * 0 until then.
     */
    protected long totalSize;
    protected int priority = 1;
    // Request
    private R request;
    private String localPath;
    private String url;
    // File Info
    private String fileName;
    volatile TaskHandler handler;
    private volatile String tag;
    // DownLoad Size
    protected volatile long finishedSize;
    // Complete future
    private CompletableFuture<?> future = null;
    // Task id
    private long taskId;

    /**
     * Abstract Task base constructor
     */
    public AbstractTask(R request, long finishedSize) {
        // Delegates to the three-argument constructor, taking the id from Utils.getLongId().
        this(request, finishedSize, Utils.getLongId());
    }

    /**
     * Abstract Task base constructor
     */
    public AbstractTask(R request, long finishedSize, long id) {
        this.request = request;
        this.taskId = id;
        this.finishedSize = finishedSize;
    }

    /**
     * Returns the first task whose handler has a controller, otherwise the first task
     *
     * @return AbstractTask
     */
    public static AbstractTask pickValid(List<? extends AbstractTask> tasks) {
        // When Utils.isEmpty reports the list as empty, there is no task to pick and null is
        // returned.
        if (Utils.isEmpty(tasks)) {
            return null;
        }

        for (AbstractTask task : tasks) {
            // Null entries, and tasks without a handler or controller, are skipped rather than
            // rejected.
            if (task != null && task.getHandler() != null && task.getHandler().getController() != null) {
                return task;
            }
        }

        // Fallback when no task qualifies; this first element may itself be null or lack a
        // handler.
        return tasks.get(0);
    }

    public static List<AbstractTask> copyTasks(List<AbstractTask> tasks) {
        if (tasks == null) {
            // Returns an immutable empty list, so callers must not add to the result.
            return Collections.emptyList();
        }
        List<AbstractTask> targetTasks = new ArrayList<AbstractTask>(tasks.size());
        for (AbstractTask task : tasks) {
            // Each entry must be non-null because duplicate is called on it; the copies keep the
            // source order.
            targetTasks.add(task.duplicate());
        }
        return targetTasks;
    }

    public abstract AbstractTask duplicate();

    // true when the state comes after PAUSE in the status order
    public static boolean isAfterPause(int state) {
        // Compares the raw int with the ordinal of Status.PAUSE: if PAUSE has ordinal p, state p+1
        // gives true while state p gives false.
        return state > Status.PAUSE.ordinal();
    }

    // Setter
    public void setState(int state) {
        // Stored as an int code so that isAfterPause can compare it with Status ordinals.
        this.state = state;
    }

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    @Override
    public void setRequest(R request) {
        this.request = request;
    }

    public void setHandler(TaskHandler handler) {
        this.handler = handler;
    }

    public void setMetricsTime(RequestFinishedInfo.MetricsTime metricsTime) {
        this.metricsTime = metricsTime;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setFuture(CompletableFuture<?> future) {
        this.future = future;
    }

    @Override
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    @Override
    public long getFinishedSize() {
        return this.finishedSize;
    }

    // Setter Getter
    public void setLocalPath(String locaPath) {
        this.localPath = locaPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // Getter
    @Override
    public CompletableFuture<?> getFuture() {
        // Null until setFuture has been called.
        return this.future;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    @Override
    public long getTaskId() {
        return taskId;
    }

    @Override
    public TaskHandler getHandler() {
        return this.handler;
    }

    public int getState() {
        return state;
    }

    public RequestFinishedInfo.MetricsTime getMetricsTime() {
        return metricsTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public R getRequest() {
        return request;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public String toString() {
        // Reports the size from getSize() rather than from the totalSize field.
        return "Task{" + "id='" + taskId + '\'' + ", totalSize=" + getSize() + ", finishedSize=" + finishedSize
                + ", isCanceled=" + canceled + '}';
    }
}
