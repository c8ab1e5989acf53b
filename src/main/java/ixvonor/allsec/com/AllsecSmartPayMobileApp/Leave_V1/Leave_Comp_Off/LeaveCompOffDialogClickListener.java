/*
 * Handles a button press in a confirm dialog for one pending comp-off record by calling a static
 * method of LeaveCompOffPendingEmloyeeViewModel. Mode 0 leads to confirmDeleteRecord and any other
 * value to confirmSubmitRecord. The string given at construction is passed along with the dialog
 * and the pressed button's value, so one class serves both actions.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.content.DialogInterface;

public final class LeaveCompOffDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final LeaveCompOffPendingEmloyeeViewModel viewModel;

    /**
     * Passed unchanged to the confirm method, which decides what it refers to.
     */
    public final String value;

    public LeaveCompOffDialogClickListener(LeaveCompOffPendingEmloyeeViewModel leaveCompOffPendingEmloyeeViewModel,String str, int i) {

        this.mode = i;
    this.viewModel = leaveCompOffPendingEmloyeeViewModel;
        this.value = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentMode = this.mode;
        String str = this.value;
        LeaveCompOffPendingEmloyeeViewModel leaveCompOffPendingEmloyeeViewModel = this.viewModel;

        switch (currentMode) {
            case 0:
                LeaveCompOffPendingEmloyeeViewModel.confirmDeleteRecord(leaveCompOffPendingEmloyeeViewModel, str, dialogInterface, i);
                return;
            default:
               LeaveCompOffPendingEmloyeeViewModel.confirmSubmitRecord(leaveCompOffPendingEmloyeeViewModel, str, dialogInterface, i);
                return;
        }
    }
}
