package auth;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import app.dialog.FingerprintStatusListener;

/**
 * One fingerprint scan: the manager running it, the callback it reports to, the signal that
 * cancels it and the listener that shows its outcome.
 */
public final class AuthSession {
    public int mode;
    public int authMode;
    public int state;
    public Object callback;
    public FingerprintManagerCompat manager;
    public Object signal;
    public FingerprintStatusListener statusListener;

    /** Ends the scan: cancels the signal it was started with. */
    public void stop() {
        if (signal != null) {
            ((CancellationSignal) signal).cancel();
        }
    }

    /** Whether the device has a fingerprint reader with at least one fingerprint enrolled. */
    public static boolean isBiometricAvailable(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /** The same check as isBiometricAvailable. */
    public static boolean canAuthenticate(Context context) {
        return isBiometricAvailable(context);
    }

    /** The same check as isBiometricAvailable. */
    public static boolean isFingerprintAuthAvailable(Context context) {
        return isBiometricAvailable(context);
    }
}
