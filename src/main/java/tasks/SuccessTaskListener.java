package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Queued on a task: once that task has succeeded, runs the continuation with its result on the
 * executor and finishes result with the outcome of the task the continuation returns. A failed or
 * cancelled task finishes result with its failure.
 */
public final class SuccessTaskListener implements OnCompleteListener {
    public final Executor executor;
    public final SuccessContinuation continuation;
    public final PendingTask result;

    public SuccessTaskListener(Executor executor, SuccessContinuation continuation, PendingTask result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onComplete(Task task) {
        executor.execute(() -> {
            if (task.isCanceled()) {
                result.setException(new CancellationException());
                return;
            }
            if (!task.isSuccessful()) {
                result.setException(task.getException());
                return;
            }
            Task next;
            try {
                next = continuation.then(task.getResult());
            } catch (Exception e) {
                result.setException(e);
                return;
            }
            if (next == null) {
                result.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            next.addOnCompleteListener(executor, done -> {
                if (done.isSuccessful()) {
                    result.setResult(done.getResult());
                } else if (done.isCanceled()) {
                    result.setException(new CancellationException());
                } else {
                    result.setException(done.getException());
                }
            });
        });
    }
}
