package tasks;

/**
 * The producer side of a PendingTask: whoever holds it finishes task with a result or an
 * exception.
 */
public class TaskCompletionSource {
    public final PendingTask task = new PendingTask();
}
