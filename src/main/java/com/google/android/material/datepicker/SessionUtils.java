package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * The check after a failed response: the server's message is shown, and when the server names
 * the login screen the session ends and the login opens.
 */
public final class SessionUtils {

    public static boolean shouldRedirect(Context context, String message, int duration, String redirectScreen, String loginScreen) {
        Toast.makeText(context, message, duration).show();
        return redirectScreen.equals(loginScreen);
    }

    public static void redirectToLogin(Context context) {
        new SlidingDrawer().userLogout(context);
    }
}
