package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Waits for a task; once it has succeeded, runs the continuation with its result on the executor
 * and finishes resultTask as the continuation's task finishes. A failed task, or a failing
 * continuation, finishes resultTask with the exception.
 */
public final class ContinuationListener implements OnCompleteListener {
    public final Executor executor;
    public final SuccessContinuation continuation;
    public final PendingTask resultTask;

    public ContinuationListener(Executor executor, SuccessContinuation continuation, PendingTask resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            resultTask.setException(task.isCanceled() ? new CancellationException() : task.getException());
            return;
        }
        executor.execute(() -> {
            try {
                Task next = continuation.then(task.getResult());
                next.addOnCompleteListener(executor, done -> {
                    if (done.isSuccessful()) {
                        resultTask.setResult(done.getResult());
                    } else {
                        resultTask.setException(done.isCanceled() ? new CancellationException() : done.getException());
                    }
                });
            } catch (Exception e) {
                resultTask.setException(e);
            }
        });
    }
}
