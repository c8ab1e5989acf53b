/*
 * Forwards a dialog button press to Leave_Comp_Off_RequestActivity along with a string fixed at
 * construction: kind 0 calls confirmSave and every other kind calls confirmSubmit, each given the
 * activity, that string, the dialog and the pressed button.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.content.DialogInterface;

public final class LeaveCompOffDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Leave_Comp_Off_RequestActivity activity;
    /**
     * Captured when the dialog is built and passed unchanged to the handler.
     */
    public final String value;

    public LeaveCompOffDialogListener(Leave_Comp_Off_RequestActivity activity, String value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        String value = this.value;
        Leave_Comp_Off_RequestActivity activity = this.activity;
        switch (kind) {
            case 0:
                Leave_Comp_Off_RequestActivity.confirmSave(activity, value, dialogInterface, which);
                return;
            default:
                Leave_Comp_Off_RequestActivity.confirmSubmit(activity, value, dialogInterface, which);
                return;
        }
    }
}
