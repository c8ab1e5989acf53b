package app.dialog;

import auth.AuthSession;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Holds the session that owns it; that session stores this callback in turn.
 */
public final class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final AuthSession controller;

    public FingerprintAuthCallback(AuthSession authSession) {
        this.controller = authSession;
    }
}
