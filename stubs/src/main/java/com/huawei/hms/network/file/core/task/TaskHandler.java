// Stand-in for the task handler of the (HMS Network Kit file manager, only on the vendor's repository): the controller a running task belongs to.
package com.huawei.hms.network.file.core.task;

public class TaskHandler {
    private final Object controller;

    public TaskHandler(Object controller) {
        this.controller = controller;
    }

    public Object getController() {
        return controller;
    }
}
