/*
 * Dialog button listener that closes the dialog and then opens the held file through
 * openFileInBackground on the rejected/cancellation details screen. All four branches of the mode
 * switch run the same two steps, so neither mode nor the pressed button index changes what
 * happens.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeREjected_Cancellations_DetailsActivity;

import android.content.DialogInterface;

import java.io.File;

public final class AttachmentDeleteListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final EmployeeREjected_Cancellations_DetailsActivity activity;

    public final File file;

    public AttachmentDeleteListener(EmployeeREjected_Cancellations_DetailsActivity activity, File file, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each branch dismisses before opening, so the dialog is already closed if opening throws;
        // any exception is only printed and the click then ends quietly.
        switch (mode){
            case 0:
                try {
                    dialog.dismiss();
                    EmployeeREjected_Cancellations_DetailsActivity.openFileInBackground(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    dialog.dismiss();
                    EmployeeREjected_Cancellations_DetailsActivity.openFileInBackground(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    dialog.dismiss();
                    EmployeeREjected_Cancellations_DetailsActivity.openFileInBackground(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    dialog.dismiss();
                    EmployeeREjected_Cancellations_DetailsActivity.openFileInBackground(activity, file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }
}
