/*
 * Routes a dialog click to one of thirty screens. An integer variant fixed at construction selects
 * the screen, and the screen itself is held as an untyped target. Most cases pass dialog and which
 * on to a handler of the target's class, usually a static method that takes the target as its
 * first argument. The dashboard cases and cases 13 and 24 instead dismiss the dialog here and then
 * start view-model or window work. The variant must match the target's class: a mismatch only
 * fails, with a ClassCastException, when the button is clicked.
 */
package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHours_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OverTimeRequest_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.EmployeeShiftTIme;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Nominee_EditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.HolidayListActivityK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog button click listener that forwards the click to the screen
 * selected by the variant, holding that screen as the target object.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * The target is typed as Object so that one class can serve every screen; each case casts it
     * to the single type that case expects.
     */
    public final Object target;
    /**
     * Values 0 to 28 each have their own case. Every other value, negatives included, falls to the
     * default case, so it must pair with a Leave_Comp_Off_RequestActivity target.
     */
    public final int variant;

    /**
     * The order of the arguments is variant first, then target, which is the reverse of the other
     * listeners in this package.
     */
    public DialogClickDispatcher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final int variant = this.variant;
        final Object target = this.target;

        switch (variant) {
            // which is either the index of the chosen item or a button constant. The cases that
            // forward it pass it on unchanged, and the called handler interprets it.
            case 0:
                ((AttendanceClockinOut) target).onActivityChosen(dialog, which);
                break;

            case 1:
                ManualCorrection_DashboardApproval d;
                d = (ManualCorrection_DashboardApproval) target;

                // The dashboard cases (1, 4, 6, 8, 11, 14 and 17) ignore which. They dismiss
                // first, so the dialog is gone before the view-model call, whichever button was
                // pressed.
                dialog.dismiss();
                d.getViewModel().submitRequest();
                break;

            case 2:
                // This case does not dismiss the dialog; that is left to the called handler, as in
                // every case that forwards dialog and which.
                ManualCorrection_PendingApprover.onSubmitConfirmed(
                        (ManualCorrection_PendingApprover) target, dialog, which);
                break;

            case 3:
                RegularizationPendingApprover.submitConfirmed(
                        (RegularizationPendingApprover) target, dialog, which);
                break;

            case 4:
                ExtendedHours_DashBoardApprover h;
                h = (ExtendedHours_DashBoardApprover) target;

                dialog.dismiss();
                h.getViewModel().loadData();
                break;

            case 5:
                ExtendedHours_PendingApprover.handleSubmitConfirm(
                        (ExtendedHours_PendingApprover) target, dialog, which);
                break;

            case 6:
                NDRequest_DashBoardApprover nd;
                nd = (NDRequest_DashBoardApprover) target;

                dialog.dismiss();
                nd.getViewModel().loadData();
                break;

            case 7:
                NDRequest_PendingApprover.onSubmitConfirmed(
                        (NDRequest_PendingApprover) target, dialog, which);
                break;

            case 8:
                OBRequest_DashBoardApprover ob;
                ob = (OBRequest_DashBoardApprover) target;

                dialog.dismiss();
                ob.getViewModel().fetchEmployeeData();
                break;

            // Unlike the neighbouring cases, this one calls an instance method on the target
            // instead of a static one.
            case 9:
                ((OBRequest_PendingApprover) target).onSubmitConfirmed(dialog, which);
                break;

            case 10:
                OBRequest_NewRequest.onWrktypChosen(
                        (OBRequest_NewRequest) target, dialog, which);
                break;

            case 11:
                OvertimeRequest_DashBoardApprover o;
                o = (OvertimeRequest_DashBoardApprover) target;

                dialog.dismiss();
                o.getViewModel().loadDashboard();
                break;

            case 12:
                OvertimeRequest_PendingApprover.onDialogClick(
                        (OvertimeRequest_PendingApprover) target, dialog, which);
                break;

            case 13:
                OverTimeRequest_NewRequest ot;
                ot = (OverTimeRequest_NewRequest) target;

                // The dialog is dismissed before the check, so it closes in both outcomes.
                dialog.dismiss();

                // Both conditions must hold for the upload. If the path row is GONE or INVISIBLE,
                // or getBuff returns null, the alert is shown instead and nothing is sent.
                if (ot.getLinePathTextLl().getVisibility() == View.VISIBLE &&
                        ot.getBuff() != null) {

                    // The buffer is uploaded together with the text currently shown in the path
                    // view, read at click time.
                    ot.getViewModel().uploadAttachment(
                            ot.getBuff(),
                            ot.getTextpath().getText().toString()
                    );

                } else {
                    ot.alert("Upload proof of approval");
                }
                break;

            case 14:
                PlannedOT_DashBoardApprover p;
                p = (PlannedOT_DashBoardApprover) target;

                dialog.dismiss();
                p.getViewModel().fetchApproverCount();
                break;

            case 15:
                PlannedOT_PendingApprover.onSubmitConfirmed(
                        (PlannedOT_PendingApprover) target, dialog, which);
                break;

            case 16:
                PlannedOT_NewRequest.onWorkTypeSelected(
                        (PlannedOT_NewRequest) target, dialog, which);
                break;

            case 17:
                PlannedOvertimeRequest_DashBoardApprover pot;
                pot = (PlannedOvertimeRequest_DashBoardApprover) target;

                dialog.dismiss();
                pot.getViewModel().loadApproverDashboardCount();
                break;

            case 18:
                PlannedOvertimeRequest_PendingApprover.confirmMultipleSubmit(
                        (PlannedOvertimeRequest_PendingApprover) target, dialog, which);
                break;

            case 19:
                PlannedOvertimeRequest_NewRequest.onWrktypSelected(
                        (PlannedOvertimeRequest_NewRequest) target, dialog, which);
                break;

            case 20:
                AttendanceTwoPendingApprover.onApproveRejectAttendance(
                        (AttendanceTwoPendingApprover) target, dialog, which);
                break;

            case 21:
                COEDownloadActivity.onReasonSelected(
                        (COEDownloadActivity) target, dialog, which);
                break;

            case 22:
                ConfirmationDashboard.onPickTypeSelected(
                        (ConfirmationDashboard) target, dialog, which);
                break;

            case 23:
                Confirmation_Edit_Activity.onAddConfirmationDialogOk(
                        (Confirmation_Edit_Activity) target, dialog, which);
                break;

            case 24:
                ERS_ML_FormActivity e;
                e = (ERS_ML_FormActivity) target;

                dialog.dismiss();
                // The dialog and then the screen's popup window are closed; no data call follows.
                e.getPopupWindow().dismiss();
                break;

            case 25:
                EmployeeShiftTIme.onDialogClick(
                        (EmployeeShiftTIme) target, dialog, which);
                break;

            case 26:
                Form_11_Nominee_EditActivity.onRelationChosen(
                        (Form_11_Nominee_EditActivity) target, dialog, which);
                break;

            case 27:
                HolidayListActivityK.onYearSelected(
                        (HolidayListActivityK) target, dialog, which);
                break;

            case 28:
                Leave_CompOff_PendingApproverFragment.onSubmitConfirmed(
                        (Leave_CompOff_PendingApproverFragment) target, dialog, which);
                break;

            default:
                // Default case: reached by every variant outside 0 to 28.
                Leave_Comp_Off_RequestActivity.onReasonSelected(
                        (Leave_Comp_Off_RequestActivity) target, dialog, which);
                break;
        }
    }
}
