/*
 * Dialog button handler for a file on the approved-leave details screen: it closes the dialog and
 * passes the activity and file to Approver_Approved_DetailsActvity.saveInBackground. Every variant
 * runs these same two steps, so the variant value does not change behaviour.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_Approved_DetailsActvity;

import android.content.DialogInterface;

import java.io.File;

public final class ApprovedFileActionListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Approver_Approved_DetailsActvity
            activity;
    public final File file;

    public ApprovedFileActionListener(final Approver_Approved_DetailsActvity
                                              activity, final File file, final int variant) {
        this.variant = variant;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.variant) {
            case 0: {
                // The dialog is dismissed before the save is started; any exception from either
                // call is printed and swallowed, so the click handler returns normally even if the
                // save never starts.
                try {
                    dialog.dismiss();
                    Approver_Approved_DetailsActvity.saveInBackground(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    dialog.dismiss();
                    Approver_Approved_DetailsActvity.saveInBackground(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    dialog.dismiss();
                    Approver_Approved_DetailsActvity.saveInBackground(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Unknown variants land here and behave exactly like 0 to 2.
            default: {
                try {
                    dialog.dismiss();
                    Approver_Approved_DetailsActvity.saveInBackground(this.activity, this.file);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
