/*
 * Click listener for the comp-off request list that passes a tap, together with a text captured at
 * bind time, to one of six static handlers on the list adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.view.View;

public final class Leave_CompOff_ClickListener implements View.OnClickListener {
    public final Leave_Comp_Off_ListAdapter adapter;
    /**
     * Captured when the listener is built and passed unchanged to whichever handler runs.
     */
    public final String label;
    public final int mode;

    public Leave_CompOff_ClickListener(Leave_Comp_Off_ListAdapter adapter, String text, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.label = text;
    }

    // The mode selects which adapter handler receives the click.
    @Override
    public void onClick(View view) {
        int i = this.mode;
        String str = this.label;
        Leave_Comp_Off_ListAdapter leave_Comp_Off_ListAdapter = this.adapter;
        // Modes 0 to 4 each map to their own handler; 5 and every other value, including
        // negatives, reach onDateLayoutClick.
        switch (i) {
            case 0:
                Leave_Comp_Off_ListAdapter.onRefDateClick(leave_Comp_Off_ListAdapter, str, view);
                return;
            case 1:
                Leave_Comp_Off_ListAdapter.onRefDateLayoutClick(leave_Comp_Off_ListAdapter, str, view);
                return;
            case 2:
                Leave_Comp_Off_ListAdapter.onExpiryDateClick(leave_Comp_Off_ListAdapter, str, view);
                return;
            case 3:
                Leave_Comp_Off_ListAdapter.onExpiryDateLayoutClick(leave_Comp_Off_ListAdapter, str, view);
                return;
            case 4:
                Leave_Comp_Off_ListAdapter.onDateClick(leave_Comp_Off_ListAdapter, str, view);
                return;
            default:
                Leave_Comp_Off_ListAdapter.onDateLayoutClick(leave_Comp_Off_ListAdapter, str, view);
                return;
        }
    }
}
