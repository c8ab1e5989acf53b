/*
 * Routes a click on a dialog control to one of twenty-two static handlers in other screen classes,
 * chosen by an integer id fixed at construction. Each handler receives the same AlertDialog and
 * the clicked view. One listener class therefore serves many unrelated screens, and each caller
 * must pass the id that maps to its own screen's handler. Ids 0 to 20 have explicit cases, and
 * every other value goes to the default handler.
 */
package confirmation.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Confirmation.Confirmation_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OverTimeRequest_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffPendingEmloyeeViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_NewRequest;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds no state beyond the id and the dialog, so one instance can be attached to several views of
 * the same dialog.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Final, so the routing cannot change after construction; it is read again on every click.
     */
    public final int actionId;
    /**
     * Passed unchanged to whichever handler runs, and kept referenced for as long as the listener
     * is.
     */
    public final AlertDialog owner;

    /**
     * The arguments come in the order dialog then id, the reverse of the field order.
     */
    public ActionClickListener(AlertDialog owner, int i) {
        this.actionId = i;
        this.owner = owner;
    }

    // Routes the click to the screen handler selected by actionId.
    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        AlertDialog owner = this.owner;
        // Each case returns right after its call, so exactly one handler runs per click.
        switch (i) {
            case 0:
                // Id 0 goes to the confirmation list adapter, the same class whose item clicks
                // ConfirmationItemClickListener routes.
                Confirmation_ListAdapter.dismissAlert(owner, view);
                return;
            case 1:
                ManualCorrection_PendingApprover.dismissAlert(owner, view);
                return;
            case 2:
                OBRequest_Fragment.dismissAlert(owner, view);
                return;
            case 3:
                OverTimeRequest_NewRequest.onAlertOkClick(owner, view);
                return;
            case 4:
                OvertimeRequest_Fragment.dismissAlert(owner, view);
                return;
            case 5:
                PlannedOT_Fragment.dismissAlert(owner, view);
                return;
            case 6:
                PlannedOvertimeRequest_Fragment.dismissAlert(owner, view);
                return;
            case 7:
                // Ids 7 to 10 reach four different classes and method names, so moving an id to
                // another case sends the click to a different screen.
                Attendance_TwoPendingEmployee.onDismissAlertClick(owner, view);
                return;
            case 8:
                Confirmation_Fragment.onDisplayAlertDismissed(owner, view);
                return;
            case 9:
                Form_11_Activity.dismissAlert(owner, view);
                return;
            case 10:
                LeaveCompOffPendingEmloyeeViewModel.dismissStatusAlert(owner, view);
                return;
            case 11:
                // Ids 11 to 14 reach four separate classes in the credit-card packages, one method
                // each.
                CreditCard_PendingApprover.dismissDisplayAlert(owner, view);
                return;
            case 12:
                CreditCardDashboardEmployee.onDismissApproverDialogClick(owner, view);
                return;
            case 13:
                CreditCard_PendingAllEmployee.dismissAlert(owner, view);
                return;
            case 14:
                CreditCard_PendingForMappingEmployee.dismissAlert(owner, view);
                return;
            // Cases 15, 16 and 17 all go to BelraRenDashboard but call three different methods,
            // so these ids are not interchangeable.
            case 15:
                BelraRenDashboard.dismissInfoDialog(owner, view);
                return;
            case 16:
                BelraRenDashboard.dismissAppInfoDialog(owner, view);
                return;
            case 17:
                BelraRenDashboard.dismissEmpDetailsDialog(owner, view);
                return;
            case 18:
                // Id 18 goes to BelraRenFragment, not to BelraRenDashboard as ids 15 to 17 do.
                BelraRenFragment.dismissApproverAlert(owner, view);
                return;
            case 19:
                OverTime_FutureDate_Fragment.dismissDetailDialog(owner, view);
                return;
            case 20:
                // Id 20 is the last explicit case; the past-date new-request handler has no number
                // of its own.
                OverTime_PastDate_Fragment.dismissDisplayAlert(owner, view);
                return;
            // Catches every id outside 0 to 20, e.g. 21 or -1, so an unexpected id reaches
            // OverTime_PastDate_NewRequest instead of throwing.
            default:
                OverTime_PastDate_NewRequest.dismissAlert(owner, view);
                return;
        }
    }
}
