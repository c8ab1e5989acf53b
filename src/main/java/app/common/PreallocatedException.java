/*
 * Throwable that skips capturing a stack trace by returning itself from fillInStackTrace, so a
 * shared instance is cheap.
 */
package app.common;

public final class PreallocatedException extends Throwable {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        return this;
    }

    public PreallocatedException(String message) {
        super(message);
    }
}
