/*
 * Routes a dialog button or list-item click to a static handler on one of many screens or
 * adapters, picked by kind. Source and target are untyped, and each case casts them to the types
 * its handler expects. Whoever builds the listener must therefore pair the kind with matching
 * objects, or the click fails with a ClassCastException. Kinds 0 to 28 each have their own case,
 * and every other value falls to the last handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_TwoListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHours_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OverTimeRequest_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ProfileK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PrevEmpFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;


public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which screen handler receives the dialog click.
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * Stores its arguments without checking them, so a mismatch between kind and object types only
     * shows up when the dialog is clicked.
     */
    public DialogClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // Both adapter kinds carry the request id String as target.
            case 0:
                Regularization_ListAdapter.onAlertButtonClick((Regularization_ListAdapter) this.source, (String) this.target, dialogInterface, i);
                return;
            case 1:
                Attendance_TwoListAdapter.onAlertButtonClick((Attendance_TwoListAdapter) this.source, (String) this.target, dialogInterface, i);
                return;
            // Kinds 2, 3, 8, 9, 11, 12, 17, 27 and 28 share one shape: source is a
            // TextInputEditText and target is the screen that owns it.
            case 2:
                RegularizationDashboardApproval.onLeaveTypeSelected((TextInputEditText) this.source, (RegularizationDashboardApproval) this.target, dialogInterface, i);
                return;
            case 3:
                RegularizationPendingApprover.onLeaveTypeSelected((TextInputEditText) this.source, (RegularizationPendingApprover) this.target, dialogInterface, i);
                return;
            // Kinds 4, 10, 13, 15, 18, 20, 23 and 25 put the screen in source and a File in
            // target, the reverse of the order used by the edit-text kinds.
            case 4:
                RegularizationPendingApprover.openAfterSave((RegularizationPendingApprover) this.source, (File) this.target, dialogInterface, i);
                return;
            // Kinds 5, 7, 14 and 26, like the default, pair the screen as source with a String as
            // target.
            case 5:
                ExtendedHours_Fragment.createOrCancel((ExtendedHours_Fragment) this.source, (String) this.target, dialogInterface, i);
                return;
            // Kinds 6, 21, 22 and 24 pass a CharSequence array as source and the screen as target,
            // with which handed over beside it.
            case 6:
                OverTimeRequest_NewRequest.openCamera((CharSequence[]) this.source, (OverTimeRequest_NewRequest) this.target, dialogInterface, i);
                return;
            case 7:
                OvertimeRequest_Fragment.onModalAction((OvertimeRequest_Fragment) this.source, (String) this.target, dialogInterface, i);
                return;
            case 8:
                AttendanceTwoDashBoardApprover.onLeaveTypeSelected((TextInputEditText) this.source, (AttendanceTwoDashBoardApprover) this.target, dialogInterface, i);
                return;
            case 9:
                AttendanceTwoDashboardEmployee.onLeaveTypeChosen((TextInputEditText) this.source, (AttendanceTwoDashboardEmployee) this.target, dialogInterface, i);
                return;
            case 10:
                AttendanceTwoPendingApprover.onOpenFileClicked((AttendanceTwoPendingApprover) this.source, (File) this.target, dialogInterface, i);
                return;
            case 11:
                AttendanceTwoPendingApprover.onLeaveTypeSelected((TextInputEditText) this.source, (AttendanceTwoPendingApprover) this.target, dialogInterface, i);
                return;
            case 12:
                Attendance_TwoPendingEmployee.onLeaveTypeSelected((TextInputEditText) this.source, (Attendance_TwoPendingEmployee) this.target, dialogInterface, i);
                return;
            case 13:
                Attendance_TwoPendingEmployee.onOpenFileConfirmed((Attendance_TwoPendingEmployee) this.source, (File) this.target, dialogInterface, i);
                return;
            case 14:
                Attendance_TwoPendingEmployee.deletePromp((Attendance_TwoPendingEmployee) this.source, (String) this.target, dialogInterface, i);
                return;
            case 15:
                COEDownloadActivity.save((COEDownloadActivity) this.source, (File) this.target, dialogInterface, i);
                return;
            // Here the String is the source and the screen the target, the opposite of kinds 5, 7,
            // 14 and 26.
            case 16:
                SlidingDrawer_New_K.onAlertButtonClick((String) this.source, (SlidingDrawer_New_K) this.target, dialogInterface, i);
                return;
            case 17:
                ConfirmationDashboard.onSearchValuePicked((TextInputEditText) this.source, (ConfirmationDashboard) this.target, dialogInterface, i);
                return;
            case 18:
                Confirmation_Edit_Activity.savePostFile((Confirmation_Edit_Activity) this.source, (File) this.target, dialogInterface, i);
                return;
            // The cast is to String[], not CharSequence[], so an array created as CharSequence[]
            // fails the cast even if every element is a String.
            case 19:
                Confirmation_Edit_Activity.selectImage((String[]) this.source, (Confirmation_Edit_Activity) this.target, dialogInterface, i);
                return;
            case 20:
                Confirmation_Fragment.confirmOpenOrSave((Confirmation_Fragment) this.source, (File) this.target, dialogInterface, i);
                return;
            case 21:
                ProfileK.selectImage((CharSequence[]) this.source, (ProfileK) this.target, dialogInterface, i);
                return;
            case 22:
                ERS_ML_FormActivity.selectImage((CharSequence[]) this.source, (ERS_ML_FormActivity) this.target, dialogInterface, i);
                return;
            case 23:
                Form_11_Activity.saveFileAndOpen((Form_11_Activity) this.source, (File) this.target, dialogInterface, i);
                return;
            case 24:
                Form_11_PrevEmpFragment.selectImage((CharSequence[]) this.source, (Form_11_PrevEmpFragment) this.target, dialogInterface, i);
                return;
            case 25:
                CreditCard_PendingApprover.onDialogAction((CreditCard_PendingApprover) this.source, (File) this.target, dialogInterface, i);
                return;
            case 26:
                CreditCard_PendingApprover.centralListener((CreditCard_PendingApprover) this.source, (String) this.target, dialogInterface, i);
                return;
            case 27:
                CreditCard_PendingApprover.onSpinnerUserClick((TextInputEditText) this.source, (CreditCard_PendingApprover) this.target, dialogInterface, i);
                return;
            case 28:
                CreditCard_PendingAllEmployee.onSpinnerUserClick((TextInputEditText) this.source, (CreditCard_PendingAllEmployee) this.target, dialogInterface, i);
                return;
            // Reached by 29 and by any kind outside 0 to 28, including negative values, so an
            // out-of-range kind ends up in CreditCard_PendingAllEmployee.centralListener.
            default:
                CreditCard_PendingAllEmployee.centralListener((CreditCard_PendingAllEmployee) this.source, (String) this.target, dialogInterface, i);
                return;
        }
    }
}
