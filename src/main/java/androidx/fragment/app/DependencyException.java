package androidx.fragment.app;

/**
 * Thrown when a component asks its container for something it did not declare.
 */
public final class DependencyException extends com.google.firebase.components.DependencyException {
    public DependencyException(String message, int kind, int flags) {
        super(message);
    }
}
