/*
 * Wraps Objects.requireNonNull: returns the value, or throws NullPointerException carrying the
 * message.
 */
package checks;

import java.util.Objects;

/**
 * Argument checks.
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
