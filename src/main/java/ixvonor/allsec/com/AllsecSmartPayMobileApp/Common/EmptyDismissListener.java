/*
 * Dismiss callback with an empty body, so dismissing a dialog triggers no further work.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
