package com.google.android.material.datepicker;

import android.content.Context;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/** What a screen does with a refused reply: show the server's message, and log out when asked to. */
public final class RedirectHelper {

    private RedirectHelper() {
    }

    /** Shows the message; true when the reply sends the user to the given screen. */
    public static boolean shouldRedirect(Context context, String message, int duration, String redirectScreen, String screen) {
        Toast.makeText(context, message, duration).show();
        return redirectScreen.equals(screen);
    }

    /** Ends the session and returns to the login screen. */
    public static void redirect(Context context) {
        new SlidingDrawer().userLogout(context);
    }
}
