// Stand-in for the task contract of the (HMS Network Kit file manager, only on the vendor's repository): the members AbstractTask implements.
package com.huawei.hms.network.file.core.task;

import com.huawei.hms.network.file.api.Request;

import java8.util.concurrent.CompletableFuture;

public interface Task<R extends Request> {
    void setRequest(R request);

    void setTag(String tag);

    void setFuture(CompletableFuture<?> future);

    void setCanceled(boolean canceled);

    long getFinishedSize();

    CompletableFuture<?> getFuture();

    long getTaskId();

    TaskHandler getHandler();

    /** The task's total size in bytes. */
    long getSize();
}
