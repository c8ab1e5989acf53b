/*
 * Forwards a watched task's outcome to result: a value through onSuccess, an exception through
 * fail or handleGeofenceError, and cancellation through onCanceled. onComplete sorts a finished
 * task into the cancelled or failed path.
 */
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * A continuation that returns another task (OpenFileTask, kind 28): result finishes as that task
 * finishes, whether it succeeds, fails or is cancelled.
 */
public final class TaskContinuation implements OnSuccessListener, FailureListener, CancelListener, CompletionListener {
    public final Continuation continuation;
    public final TaskResult result;

    public TaskContinuation(Continuation continuation, TaskResult result) {
        this.continuation = continuation;
        this.result = result;
    }

    public void fail(Exception e) {
        result.setException(e);
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void handleGeofenceError(Exception e) {
        result.setException(e);
    }

    @Override
    public void onCanceled() {
        // cancel sets canceled before it sets the CancellationException, so result already reads
        // as cancelled when its listeners run.
        result.cancel();
    }

    @Override
    public void onComplete(Task task) {
        // Cancellation is tested first because a cancelled Task is also not successful; in the
        // other order it would reach handleGeofenceError.
        if (task.isCanceled()) {
            onCanceled();
        } else if (!task.isSuccessful()) {
            handleGeofenceError(task.getException());
        }
    }
}
