/*
 * Static helpers that gather errors in an AtomicReference, seal that reference with a shared
 * sentinel, build timeout messages and turn Throwables into unchecked exceptions.
 */
package app.common;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionHelper {
    /**
     * Sentinel stored by terminate; once it is present, addThrowable refuses further errors. Its
     * type skips stack capture, so one shared instance costs nothing per use.
     */
    public static final PreallocatedException TERMINATED_ERROR = new PreallocatedException("No further exceptions");

    /**
     * Returns false only if the field is already terminated. The first error is stored as is, and
     * later ones are wrapped with the earlier value in a CompositeException.
     */
    public static boolean addThrowable(AtomicReference field, Throwable exception) {
        while (true) {
            Throwable current = (Throwable) field.get();
            if (current == TERMINATED_ERROR) {
                return false;
            }
            Throwable compositeThrowable = current == null ? exception : new CompositeException(current, exception);
            // If the CAS fails but the field still holds current, the same swap is retried; if
            // another thread changed it, the outer loop re-reads it and rebuilds the composite.
            // Example: while holding A, adding B stores CompositeException(A, B), and adding C
            // then wraps that composite with C.
            do {
                if (field.compareAndSet(current, compositeThrowable)) {
                    return true;
                }
            } while (field.get() == current);
        }
    }

    public static Throwable terminate(AtomicReference field) {
        Throwable current = (Throwable) field.get();
        PreallocatedException preallocatedException = TERMINATED_ERROR;
        // Swaps in the sentinel and returns what had been gathered, or null if nothing was; a
        // repeat call finds the sentinel and returns it, so callers can compare the result with
        // TERMINATED_ERROR.
        return current != preallocatedException ? (Throwable) field.getAndSet(preallocatedException) : current;
    }

    public static String timeoutMessage(long timeout, TimeUnit timeUnit) {
        return "The source did not signal an event for " + timeout + " " + timeUnit.toString().toLowerCase() + " and has been terminated.";
    }

    /**
     * Errors are rethrown, RuntimeExceptions are returned as they are and checked throwables are
     * wrapped, so callers can write throw wrapOrThrow(e) for any Throwable.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw ((Error) error);
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
