/*
 * Sends a button click inside an AlertDialog to the static dialog handler of one of several
 * screens, chosen by a mode fixed at construction. This lets one listener class serve dialogs
 * across the attendance, leave, credit card, pay and tax screens. Each handler receives the dialog
 * and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEmployeeKCalendarDetails;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.MonthlyKCalender;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS.NPS_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NPS_Fragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.VPF_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridActivity;

import android.app.AlertDialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Passed to every handler; mode 5 is the only case that acts on it directly here.
     */
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dialog = this.dialog;

        // Modes 1 and 2 are the cancel and ok buttons of the employee calendar grid, and modes 3
        // and 4 are the same for the monthly calendar. Mode 12 and above, and any negative value,
        // reach the tax declaration handler, so a new mode needs its own case or it lands there.
        switch (mode) {
            case 0:
                Attendance_TwoListAdapter.onDialogButtonClick(dialog, v);
                return;

            case 1:
                AttendanceEmployeeKCalendarDetails.GridCellAdapter.onDialogCancelClick(dialog, v);
                return;

            case 2:
                AttendanceEmployeeKCalendarDetails.GridCellAdapter.onDialogOkClick(dialog, v);
                return;

            case 3:
                MonthlyKCalender.GridCellAdapter.onDialogCancelClick(dialog, v);
                return;

            case 4:
                MonthlyKCalender.GridCellAdapter.onDialogOkClick(dialog, v);
                return;

            // Mode 5 involves no screen code and only closes the dialog.
            case 5:
                dialog.dismiss();
                return;

            case 6:
                Leave_Comp_Off_RequestActivity.onDialogButtonClick(dialog, v);
                return;

            case 7:
                CreditCardDashboardEmployee.onDialogButtonClick(dialog, v);
                return;

            case 8:
                CommonStatement_Fragment.onDialogButtonClick(dialog, v);
                return;

            case 9:
                NPS_Fragment.onDialogButtonClick(dialog, v);
                return;

            case 10:
                NPS_Fragment_V1.onDialogButtonClick(dialog, v);
                return;

            case 11:
                VPF_Fragment.onDialogButtonClick(dialog, v);
                return;

            default:
                TaxDeclarationHouseGridActivity.onDialogButtonClick(dialog, v);
                return;
        }
    }
}
