package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Helpers shared by the screens.
 */
public final class Common {

    private Common() {
    }

    /**
     * An information popup with a title, a message and an OK button that closes it.
     */
    public static void show_Commong_Popup(String title, String message, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
