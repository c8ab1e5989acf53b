package tasks;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** The executor that task continuations run on unless another is named: the main thread. */
public final class ExecutorHolder {
    public static final Executor defaultExecutor = TaskExecutors.MAIN_THREAD;

    private ExecutorHolder() {
    }
}
