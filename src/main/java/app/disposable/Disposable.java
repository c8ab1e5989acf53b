package app.disposable;

/**
 * Releasable resource; isDisposed() reports true once dispose() has run.
 */
public interface Disposable {
    /**
     * Dispose the resource, the operation should be idempotent.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     */

    boolean isDisposed();
}
