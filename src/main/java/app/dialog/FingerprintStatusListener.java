package app.dialog;

/**
 * Told the outcome of a fingerprint scan: recognised (showSuccess, onAuthenticationSucceeded), not
 * recognised (showError, onAuthenticationFailed), or ended (close, onAuthenticationError). The
 * scan dialog's listener uses the first names and the screens the second; each name passes on to
 * its pair.
 */
public interface FingerprintStatusListener {

    default void showSuccess() {
        onAuthenticationSucceeded();
    }

    default void showError() {
        onAuthenticationFailed();
    }

    default void close() {
        onAuthenticationError();
    }

    default void onAuthenticationSucceeded() {
        showSuccess();
    }

    default void onAuthenticationFailed() {
        showError();
    }

    default void onAuthenticationError() {
        close();
    }
}
