/*
 * Routes clicks on the comp-off request screen to static handlers of
 * Leave_Comp_Off_RequestActivity, passing the activity and the clicked view; kind 0 opens the
 * drawer, 1 goes back, 2 submits, 3 saves, and any other value shows the notes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.view.View;

public final class LeaveCompOffClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held strongly by the listener for as long as the view keeps it.
     */
    public final Leave_Comp_Off_RequestActivity activity;

    public LeaveCompOffClickListener(Leave_Comp_Off_RequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Leave_Comp_Off_RequestActivity activity = this.activity;
        switch (kind) {
            case 0:
                Leave_Comp_Off_RequestActivity.openDrawer(activity, view);
                return;
            case 1:
                Leave_Comp_Off_RequestActivity.onBackClick(activity, view);
                return;
            case 2:
                Leave_Comp_Off_RequestActivity.onSubmitClick(activity, view);
                return;
            case 3:
                Leave_Comp_Off_RequestActivity.onSaveClick(activity, view);
                return;
            default:
                Leave_Comp_Off_RequestActivity.onShowNotesClick(activity, view);
                return;
        }
    }
}
