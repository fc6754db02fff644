// Stand-in for the task states of the (HMS Network Kit file manager, only on the vendor's repository), in the order of a task's life.
package com.huawei.hms.network.file.core.task;

public enum Status {
    INIT, PROCESS, PAUSE, CANCEL, FINISH
}
