/*
 * Acts on a fingerprint check for MainActivity. On success it calls registerNotificationToken with
 * url when type is "WEB_VIEW", and otherwise passes url to submitPinOrOtp with two empty strings.
 * Errors and failures do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import app.dialog.FingerprintStatusListener;

public final class NavigationCallback implements FingerprintStatusListener {
    public final MainActivity activity;
    public final String type;
    public final String url;
    @Override
    public final void onAuthenticationError() {
    }

    @Override
    public final void onAuthenticationFailed() {
    }

    @Override
    public final void onAuthenticationSucceeded() {
        if (type.equals("WEB_VIEW"))
            activity.registerNotificationToken(url);
        else
            activity.submitPinOrOtp(url, "", "");
    }
    public NavigationCallback(MainActivity activity, String type, String url) {
        this.activity = activity;
        this.type = type;
        this.url = url;
    }
}
