/*
 * One dialog click listener shared by many screens, where an integer kind fixed at construction
 * decides which handler receives the click. Kinds 1, 2, 4, 8, 9, 17, 24 and 25 just dismiss the
 * dialog in place. The rest forward the dialog and the clicked button index to a static method on
 * some fragment or activity. Kind is the only state, so one instance can serve any number of
 * dialogs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ProfileK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;

import android.content.DialogInterface;

public final class PlannedOtDialogDispatcher implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 28 each map to a named case; every other value, including negatives, reaches the
     * default branch.
     */
    public final int kind;

    public PlannedOtDialogDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any number not listed already lands in ERS_ML_FormActivity.onSecondDialogClick, so a new
        // case needs its own free number added below the default.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only case here that calls into PlannedOT_Fragment.
                PlannedOT_Fragment.dismissCancelDialog(dialogInterface, i);
                return;
            case 1:
                // Plain dismiss with no callback into any screen; the same holds for every bare
                // dismiss case below.
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                // Kinds 3, 5, 6 and 7 call the planned overtime request screens, the approver
                // first and then PlannedOvertimeRequest_Fragment.
                PlannedOvertimeRequest_PendingApprover.dismissDialog(dialogInterface, i);
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                PlannedOvertimeRequest_Fragment.dismissDialog(dialogInterface, i);
                return;
            case 6:
                PlannedOvertimeRequest_Fragment.dismissCancelDialog(dialogInterface, i);
                return;
            case 7:
                PlannedOvertimeRequest_Fragment.dismissDeleteDialog(dialogInterface, i);
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                AttendanceTwoPendingApprover.dismissDialogSafely(dialogInterface, i);
                return;
            case 11:
                AttendanceTwoPendingApprover.dismissDialog(dialogInterface, i);
                return;
            case 12:
                Attendance_TwoPendingEmployee.onDismissDialog(dialogInterface, i);
                return;
            case 13:
                Attendance_TwoPendingEmployee.onCancelDelete(dialogInterface, i);
                return;
            case 14:
                // 14 and 15 both belong to COEDownloadActivity but reach two separate handlers, so
                // each dialog must be built with its own number.
                COEDownloadActivity.onShowAlertDismiss(dialogInterface, i);
                return;
            case 15:
                COEDownloadActivity.onSavePostFileDismiss(dialogInterface, i);
                return;
            case 16:
                SettingsKActivity.ignoreDialogClick(dialogInterface, i);
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                SlidingDrawer_New_K.onShowDialogClick(dialogInterface, i);
                return;
            case 19:
                // The five kinds from 19 to 23 belong to Confirmation_Edit_Activity, each with its
                // own handler.
                Confirmation_Edit_Activity.onSavePostFileConfirm(dialogInterface, i);
                return;
            case 20:
                Confirmation_Edit_Activity.onLeaveCameraConfirm(dialogInterface, i);
                return;
            case 21:
                Confirmation_Edit_Activity.onLeaveCameraDialogOk(dialogInterface, i);
                return;
            case 22:
                Confirmation_Edit_Activity.onAddConfirmationConfirm(dialogInterface, i);
                return;
            case 23:
                Confirmation_Edit_Activity.onValidationDialogOk(dialogInterface, i);
                return;
            case 24:
                dialogInterface.dismiss();
                return;
            case 25:
                dialogInterface.dismiss();
                return;
            case 26:
                Confirmation_Fragment.onSaveFileDismissed(dialogInterface, i);
                return;
            case 27:
                ProfileK.dismissDialog(dialogInterface, i);
                return;
            case 28:
                // 28 and the default share ERS_ML_FormActivity; the default is reached with 29 or
                // any other unmatched value.
                ERS_ML_FormActivity.onFirstDialogClick(dialogInterface, i);
                return;
            default:
                ERS_ML_FormActivity.onSecondDialogClick(dialogInterface, i);
                return;
        }
    }
}
