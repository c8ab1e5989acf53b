/*
 * Dialog button handler that finishes the splash screen activity together with the activities
 * below it in the current task that share its affinity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

public final class FinishAffinityClickListener implements DialogInterface.OnClickListener {
    public final Splashscreen activity;

    public FinishAffinityClickListener(Splashscreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finishAffinity();
    }
}
