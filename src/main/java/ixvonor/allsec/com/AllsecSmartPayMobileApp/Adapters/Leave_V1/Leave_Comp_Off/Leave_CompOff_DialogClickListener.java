/*
 * Dialog button listener for the comp-off request list that passes the dialog, the pressed button
 * and a text captured at creation to the list adapter's select handler or confirm handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.content.DialogInterface;

public final class Leave_CompOff_DialogClickListener implements DialogInterface.OnClickListener {
    public final Leave_Comp_Off_ListAdapter adapter;
    public final String label;
    public final int mode;

    public Leave_CompOff_DialogClickListener(Leave_Comp_Off_ListAdapter adapter, String text, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.label = text;
    }

    // The mode selects which adapter handler receives the click.
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        String str = this.label;
        Leave_Comp_Off_ListAdapter leave_Comp_Off_ListAdapter = this.adapter;
        // Only mode 0 picks the select handler; every other value, not just 1, goes to the confirm
        // handler.
        if (i2 == 0) {
            Leave_Comp_Off_ListAdapter.onSelectDialogClick(leave_Comp_Off_ListAdapter, str, dialogInterface, i);
        } else {
            Leave_Comp_Off_ListAdapter.onConfirmDialogClick(leave_Comp_Off_ListAdapter, str, dialogInterface, i);
        }
    }
}
