package app.dialog;

import auth.AuthSession;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Holds the session that owns it; that session stores this callback in turn, and hears the scan's
 * outcome from it.
 */
public final class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final AuthSession controller;

    public FingerprintAuthCallback(AuthSession authSession) {
        this.controller = authSession;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        controller.statusListener.showSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
        controller.statusListener.showError();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        controller.statusListener.close();
    }
}
