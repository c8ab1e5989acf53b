/*
 * Forwards a dialog button press to a static handler of PlannedOvertimeRequest_Fragment chosen by
 * the construction index, passing the stored message, the dialog and the pressed button.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.content.DialogInterface;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final PlannedOvertimeRequest_Fragment fragment;
    public final String message;

    public FragmentDialogClickListener(PlannedOvertimeRequest_Fragment plannedOvertimeRequestFragment, String message, int index) {
        this.index = index;
        this.fragment = plannedOvertimeRequestFragment;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String message = this.message;
        PlannedOvertimeRequest_Fragment fragment = this.fragment;
        // Index 0 goes to confirmCancel. Every other index goes to confirmDelete, so an unexpected
        // index reaches the delete handler.
        switch (index) {
            case 0:
                PlannedOvertimeRequest_Fragment.confirmCancel(fragment, message, dialogInterface, which);
                break;
            default:
                PlannedOvertimeRequest_Fragment.confirmDelete(fragment, message, dialogInterface, which);
                break;
        }
    }
}
