package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import app.dialog.FingerprintStatusListener;

/**
 * Told the outcome of the fingerprint check that guards a setting. As the scan dialog's listener,
 * a recognised finger reaches onAuthenticationSuccessful and an ended scan onAuthenticationError.
 */
public interface ActionCallback extends FingerprintStatusListener {
    void onAuthenticationFailed();

    void onAuthenticationSuccessful();

    void onAuthenticationError(int errMsgId, CharSequence errString);

    void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

    @Override
    default void onAuthenticationSucceeded() {
        onAuthenticationSuccessful();
    }

    @Override
    default void onAuthenticationError() {
        onAuthenticationError(0, "");
    }
}
