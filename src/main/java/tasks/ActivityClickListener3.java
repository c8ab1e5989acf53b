package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Turns a finished task into the next task's result; the task is handed to getResult. */
public interface ActivityClickListener3 extends Continuation {

    Object getResult(Task task);

    @Override
    default Object then(Task task) {
        return getResult(task);
    }
}
