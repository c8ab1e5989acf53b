package app.async;

/**
 * A background task's result as EventHandler receives it in a message; the handler supports no
 * result delivery, so nothing is read from it.
 */
public final class TaskResult {
}
