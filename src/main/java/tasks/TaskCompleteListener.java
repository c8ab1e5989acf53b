package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Told when a pending task has finished; the task is handed over as the PendingTask it is. */
public interface TaskCompleteListener extends OnCompleteListener {

    void onComplete(PendingTask task);

    @Override
    default void onComplete(Task task) {
        onComplete((PendingTask) task);
    }
}
