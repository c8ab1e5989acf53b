/*
 * Routes a dialog button or item click to one of many static handlers across attendance, leave,
 * form and other adapters, chosen by the type code set at construction. Each call site creates the
 * listener with the code of the handler it needs and gives it to a dialog. onClick switches once
 * and forwards the DialogInterface and the index unchanged. No other state is kept, so a handler
 * can act only on the dialog and the index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_TwoListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Form11.Form_11_Nominee_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_ListAdapter;

import android.content.DialogInterface;

import app.threads.AttachmentAdapter;

public final class ExtendedHoursDialogListener implements DialogInterface.OnClickListener {

    // Selects which dialog handler is invoked.
    public final int type;

    /**
     * Any int is accepted; values with no case label fall through to the default branch in
     * onClick.
     */
    public ExtendedHoursDialogListener(int type) {
        this.type = type;
    }

    /**
     * i is the which value of DialogInterface.OnClickListener, a button constant such as
     * BUTTON_POSITIVE or a list item index, passed through as is.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        switch (type) {
            case 0:
                ExtendedHours_ApproverListAdapter.handleAlertOk(dialogInterface, i);
                // Each branch returns at once, so no case falls into the next and the order of the
                // labels has no effect.
                return;
            case 1:
                ManualCorrection_ApproverListAdapter.onFirstDialogButton(dialogInterface, i);
                return;
            case 2:
                ManualCorrection_ApproverListAdapter.onSecondDialogButton(dialogInterface, i);
                return;
            case 3:
                ManualCorrection_ApproverListAdapter.onThirdDialogButton(dialogInterface, i);
                return;
            case 4:
                NDRequest_ApproverListAdapter.onApproveCancel(dialogInterface, i);
                return;
            case 5:
                NDRequest_ApproverListAdapter.onRejectCancel(dialogInterface, i);
                return;
            case 6:
                NDRequest_ApproverListAdapter.onRejectCancelAlt(dialogInterface, i);
                return;
            case 7:
                OBRequest_ApproverListAdapter.onApproveCancelClick(dialogInterface, i);
                return;
            case 8:
            // Type 8 shares its branch with default, so any value without a label of its own,
            // negative ones included, ends up in Leave_Comp_Off_ListAdapter. A new type code needs
            // its own case, or its clicks silently go there.
            default:
                Leave_Comp_Off_ListAdapter.onAlertDialogClick(dialogInterface, i);
                return;
            case 9:
                OBRequest_ApproverListAdapter.onDialogDismissClick(dialogInterface, i);
                return;
            case 10:
                // Types 10 and 12 both go to PlannedOT_ApproverListAdapter, but through different
                // methods.
                PlannedOT_ApproverListAdapter.cancelDialog(dialogInterface, i);
                return;
            case 12:
                PlannedOT_ApproverListAdapter.dismissDialog(dialogInterface, i);
                return;
            case 14:
                PlannedOvertimeRequest_ApproverListAdapter.dismissQuietly(dialogInterface, i);
                return;
            case 15:
                PlannedOvertimeRequest_ApproverListAdapter.dismissOnce(dialogInterface, i);
                return;
            case 16:
                // Types 16 to 21 all reach Regularization_ApproverListAdapter, each through a
                // different method, so the code picks the dialog role.
                Regularization_ApproverListAdapter.dismissApproveDialog(dialogInterface, i);
                return;
            case 17:
                Regularization_ApproverListAdapter.dismissRejectDialog(dialogInterface, i);
                return;
            case 18:
                Regularization_ApproverListAdapter.dismissRejectConfirmDialog(dialogInterface, i);
                return;
            case 19:
                Regularization_ApproverListAdapter.dismissConfirmDialog(dialogInterface, i);
                return;
            case 20:
                Regularization_ApproverListAdapter.dismissAlternateDialog(dialogInterface, i);
                return;
            case 21:
                Regularization_ApproverListAdapter.dismissSecondRejectDialog(dialogInterface, i);
                return;
            case 22:
                Regularization_ListAdapter.onDismissDialog(dialogInterface, i);
                return;
            case 23:
                Attendance_TwoListAdapter.onDialogButton(dialogInterface, i);
                return;
            case 24:
                Attendance_VTwo_ApproverListAdapter.dismissAlertDialog(dialogInterface, i);
                return;
            case 25:
                Attendance_VTwo_ApproverListAdapter.dismissRejectDialog(dialogInterface, i);
                return;
            case 26:
                Attendance_VTwo_ApproverListAdapter.dismissDialogSafely(dialogInterface, i);
                return;
            case 27:
                int offset = AttachmentAdapter.DEFAULT_OFFSET;
                // Type 27 does not delegate: it closes the dialog here, whatever index was passed.
                dialogInterface.dismiss();
                return;
            case 28:
                Form_11_Nominee_ListAdapter.dismissDialog(dialogInterface, i);
                return;
        }
    }
}
