/*
 * Routes a dialog button click to a static handler on one of many screens, choosing the handler by
 * an integer fixed when the listener is built. One listener type can therefore be attached to the
 * alert builders of the leave, overtime, manual correction, regularization, extended hours and ND
 * request screens. The stored number is the only state. Each click supplies the dialog and the
 * pressed button index, and both are passed unchanged to the chosen handler. Some modes have no
 * handler and only close the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_PastDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_NewRequestSearch;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Request;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_RequestEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationRequestEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_PendingApprover;

import android.content.DialogInterface;

// Shared dialog click listener; the mode selects the screen handler to run.
public final class AttendanceDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the target handler and never changes, so a dialog that needs a different action
     * needs its own instance.
     */
    public final int mode;

    /**
     * Any int is accepted: values 0 to 28 have their own branch, and every other value, including
     * negatives, reaches the default branch.
     */
    public AttendanceDialogClickListener(int mode) {
        this.mode = mode;
    }

    /**
     * The second parameter is the button index from the dialog framework, not the field of the
     * same name: the field picks the branch and the parameter is what gets forwarded.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int mode) {
        // Example: a listener built with 10 whose positive button is pressed calls
        // RegularizationPendingApprover.onAlertDialogClick with the dialog and that button's
        // index.
        switch (this.mode) {
            case 0:
                Leave_Comp_Off_ListAdapter.onAlertDialogClick(dialogInterface, mode);
                return;
            case 1:
                Leave_Compoff_ApproverListAdapter.dismissApproveDialog(dialogInterface, mode);
                return;
            case 2:
                Leave_Compoff_ApproverListAdapter.dismissRejectDialog(dialogInterface, mode);
                return;
            case 3:
                OverTime_FutureDate_ApproverListAdapter.onAlertDialogClick(dialogInterface, mode);
                return;
            case 4:
                OverTime_FutureDate_ApproverListAdapter.onMessageDialogClick(dialogInterface, mode);
                return;
            case 5:
                OverTime_FutureDate_ApproverListAdapter.onNoticeDialogClick(dialogInterface, mode);
                return;
            case 6:
                OverTime_PastDate_ApproverListAdapter.onAlertDialogClick(dialogInterface, mode);
                return;
            case 7:
                OverTime_PastDate_ApproverListAdapter.onMessageDialogClick(dialogInterface, mode);
                return;
            case 8:
                OverTime_PastDate_ApproverListAdapter.onNoticeDialogClick(dialogInterface, mode);
                return;
            case 9:
                ManualCorrection_PendingApprover.onAlertDialogClick(dialogInterface, mode);
                return;
            case 10:
                RegularizationPendingApprover.onAlertDialogClick(dialogInterface, mode);
                return;
            case 11:
                RegularizationPendingApprover.onMessageDialogClick(dialogInterface, mode);
                return;
            case 12:
                ManualCorrection_NewRequestSearch.onAlertDialogClick(dialogInterface, mode);
                return;
            case 13:
                ManualCorrection_Request.onAlertDialogClick(dialogInterface, mode);
                return;
            case 14:
                ManualCorrection_Request.onMessageDialogClick(dialogInterface, mode);
                return;
            case 15:
                ManualCorrection_RequestEmployee.onAlertDialogClick(dialogInterface, mode);
                return;
            case 16:
                ManualCorrection_RequestEmployee.onMessageDialogClick(dialogInterface, mode);
                return;
            case 17:
                RegularizationRequestEmployee.onAlertDialogClick(dialogInterface, mode);
                return;
            case 18:
                ExtendedHours_PendingApprover.onAlertDialogClick(dialogInterface, mode);
                return;
            case 19:
                // Modes 19, 20, 24 and 25 only close the dialog, and no screen callback follows
                // the click.
                dialogInterface.dismiss();
                return;
            case 20:
                dialogInterface.dismiss();
                return;
            case 21:
                ExtendedHours_Fragment.onAlertDialogClick(dialogInterface, mode);
                return;
            case 22:
                ExtendedHours_Fragment.onMessageDialogClick(dialogInterface, mode);
                return;
            case 23:
                ExtendedHours_Fragment.onNoticeDialogClick(dialogInterface, mode);
                return;
            case 24:
                dialogInterface.dismiss();
                return;
            case 25:
                dialogInterface.dismiss();
                return;
            case 26:
                ExtendedHours_NewRequest.onAlertDialogClick(dialogInterface, mode);
                return;
            case 27:
                // Modes 27 and 28 also only dismiss, but an exception thrown while dismissing is
                // printed and swallowed, so the click never passes a failure on.
                try {
                    dialogInterface.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 28:
                try {
                    dialogInterface.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Reached by every mode above 28 or below 0, so an out-of-range mode runs the ND
            // request dismissal handler instead of failing.
            default:
                NDRequest_PendingApprover.onDialogDismiss(dialogInterface, mode);
                return;
        }
    }
}
