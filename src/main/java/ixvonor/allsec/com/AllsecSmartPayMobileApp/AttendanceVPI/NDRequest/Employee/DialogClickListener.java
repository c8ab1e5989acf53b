/*
 * Dispatches a dialog button press by an integer id fixed at construction. Some ids only dismiss
 * the dialog. Others pass the dialog and button index to static OK handlers on several request
 * fragment and approver classes. The id picked where the dialog is built is the only link to its
 * behaviour, so renumbering a case changes every dialog created with that number.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.OBRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OverTimeRequest_NewRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_Fragment;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Ids 0 to 28 have explicit cases. Any other value, negative ones included, falls to the
     * default and runs PlannedOT_Fragment.onErrorDialogOk.
     */
    public final int id;

    public DialogClickListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(DialogInterface view, int v) {
        switch (id) {
            case 0:
                // Ids 0, 4, 5, 9, 13, 14, 16, 19, 20, 24, 25 and 27 all use this plain dismiss
                // with no further action.
                view.dismiss();
                return;

            case 1:
                // Passing the DialogInterface lets the static handler act on the dialog itself. v
                // is the platform's button index, for example DialogInterface.BUTTON_POSITIVE for
                // the positive button.
                NDRequest_Fragment.onSuccessDialogOk(view, v);
                return;

            case 2:
                NDRequest_Fragment.onErrorDialogOk(view, v);
                return;

            case 3:
                NDRequest_Fragment.onWarningDialogOk(view, v);
                return;

            case 4:
                view.dismiss();
                return;

            case 5:
                view.dismiss();
                return;

            case 6:
                // Ids 6 and 7 wrap the dismiss in a catch that prints the stack trace, so an
                // exception from dismissing is logged and does not reach the caller.
                try {
                    view.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 7:
                try {
                    view.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 8:
                // Ids 8, 15 and 26 reach the result handlers of three approver classes. Ids 10 to
                // 12, 17, 18 and 21 to 23 reach fragment-side success, error or warning handlers.
                OBRequest_PendingApprover.onResultDialogOk(view, v);
                return;

            case 9:
                view.dismiss();
                return;

            case 10:
                OBRequest_Fragment.onSuccessDialogOk(view, v);
                return;

            case 11:
                OBRequest_Fragment.onErrorDialogOk(view, v);
                return;

            case 12:
                OBRequest_Fragment.onWarningDialogOk(view, v);
                return;

            case 13:
                view.dismiss();
                return;

            case 14:
                view.dismiss();
                return;

            case 15:
                OvertimeRequest_PendingApprover.onResultDialogOk(view, v);
                return;

            case 16:
                view.dismiss();
                return;

            case 17:
                OverTimeRequest_NewRequest.onSuccessDialogOk(view, v);
                return;

            case 18:
                OverTimeRequest_NewRequest.onErrorDialogOk(view, v);
                return;

            case 19:
                view.dismiss();
                return;

            case 20:
                view.dismiss();
                return;

            case 21:
                OvertimeRequest_Fragment.onSuccessDialogOk(view, v);
                return;

            case 22:
                OvertimeRequest_Fragment.onErrorDialogOk(view, v);
                return;

            case 23:
                OvertimeRequest_Fragment.onWarningDialogOk(view, v);
                return;

            case 24:
                view.dismiss();
                return;

            case 25:
                view.dismiss();
                return;

            case 26:
                PlannedOT_PendingApprover.onResultDialogOk(view, v);
                return;

            case 27:
                view.dismiss();
                return;

            case 28:
                PlannedOT_Fragment.onSuccessDialogOk(view, v);
                return;

            // The default doubles as id 29. For example, both new DialogClickListener(29) and new
            // DialogClickListener(99) end up in this error handler.
            default:
                PlannedOT_Fragment.onErrorDialogOk(view, v);
                return;
        }
    }
}
