package androidx.fragment.app;

/**
 * Shrunk helper: an unchecked exception that wraps a failure; kind 8 wraps a failed binder call
 * (a RemoteException) of the maps SDK's delegates.
 */
public class y_2 extends RuntimeException {

    public y_2(int kind, Throwable cause) {
        super(cause);
    }

    /** A failure told by its message (a component's missing dependency, in n_2). */
    public y_2(String message, int kind, int flags) {
        super(message);
    }
}
