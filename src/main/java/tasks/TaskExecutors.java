package tasks;

import messaging.ipc.DirectExecutor;

/** The executor that runs a task's listeners on the thread that finishes it. */
public final class TaskExecutors {
    public static final DirectExecutor directExecutor = DirectExecutor.INSTANCE;

    private TaskExecutors() {
    }
}
