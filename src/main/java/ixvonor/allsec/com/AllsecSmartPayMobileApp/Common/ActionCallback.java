package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

/**
 * Told the outcome of the fingerprint check that guards a setting.
 */
public interface ActionCallback {
    void onAuthenticationFailed();

    void onAuthenticationSuccessful();

    void onAuthenticationError(int errMsgId, CharSequence errString);

    void onAuthenticationHelp(int helpMsgId, CharSequence helpString);
}
