package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Turns a task's successful result into the next task; the result is handed to apply. */
public interface ActionClickListener2 extends SuccessContinuation {

    Task apply(Object result);

    @Override
    default Task then(Object result) {
        return apply(result);
    }
}
