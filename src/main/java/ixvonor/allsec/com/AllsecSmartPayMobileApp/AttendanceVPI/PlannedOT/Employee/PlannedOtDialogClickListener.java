/*
 * Dialog button listener that passes its stored fragment and string to one of two static
 * PlannedOT_Fragment handlers, chosen by kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.DialogInterface;

public final class PlannedOtDialogClickListener implements DialogInterface.OnClickListener {
    public final PlannedOT_Fragment fragment;
    public final int kind;
    public final String argument;

    public PlannedOtDialogClickListener(PlannedOT_Fragment plannedOTFragment, String str, int i) {
        this.kind = i;
        this.fragment = plannedOTFragment;
        this.argument = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 goes to confirmDeleteRecord; any other value, not just 1, goes to
        // confirmCancelRecord. The clicked button index is passed through.
        switch (this.kind) {
            case 0:
                PlannedOT_Fragment.confirmDeleteRecord(this.fragment, this.argument, dialogInterface, i);
                return;
            default:
                PlannedOT_Fragment.confirmCancelRecord(this.fragment, this.argument, dialogInterface, i);
                return;
        }
    }
}
