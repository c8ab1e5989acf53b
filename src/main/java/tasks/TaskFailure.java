package tasks;

/** A continuation's failure, wrapping the exception that caused it. */
public final class TaskFailure extends RuntimeException {
    public TaskFailure(Throwable cause) {
        super(cause);
    }
}
