/*
 * Holds a cleanup action in an atomic reference and runs it at most once. dispose swaps the
 * reference to null and runs whatever it took out. A null reference is what isDisposed reports as
 * disposed, so building one with a null value makes it start out disposed.
 */
package app.disposable;

import app.common.ExceptionHelper;
import callbacks.ActionRunnable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable extends AtomicReference implements Disposable {

    public ReferenceDisposable(Object value) {
        super(value);
    }

    @Override
    public final void dispose() {
        Runnable runnable;
        ActionRunnable actionRunnable;
        Object obj = get();
        if ((obj == null ? 0 : 1) == 0) {
            return;
        }
        // Only the caller that gets the non-null value runs the action, so concurrent calls cannot
        // run it twice; the reference is already null even if the action then throws.
        Object andSet = getAndSet(null);
        if (andSet != null) {
            // Reading type requires this to be a RunnableDisposable; any other subclass fails here
            // with ClassCastException.
            ReferenceDisposable referenceDisposable = this;
            // type 0 wraps an action, every other type a plain Runnable
            switch (((RunnableDisposable) referenceDisposable).type) {
                case 0:
                    actionRunnable = (ActionRunnable) andSet;
                    try {
                        actionRunnable.run();
                        break;
                    } catch (Throwable e) {
                        throw ExceptionHelper.wrapOrThrow(e);
                    }
                default:
                    runnable = (Runnable) andSet;
                    runnable.run();
            }
        }

    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
