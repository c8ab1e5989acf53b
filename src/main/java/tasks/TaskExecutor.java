/*
 * Gives task listeners Play services' main-thread executor, so they run on the UI thread.
 */
package tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/**
 * Executors for task listeners.
 */
public final class TaskExecutor {
    public static final Executor mainThread = TaskExecutors.MAIN_THREAD;

    private TaskExecutor() {
    }
}
