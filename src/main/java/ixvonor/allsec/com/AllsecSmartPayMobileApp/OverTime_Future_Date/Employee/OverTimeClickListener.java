/*
 * Routes clicks on the new-request screen to that screen's static handlers. One listener instance
 * is made per button, chosen by kind, and the screen instance is passed as the first argument
 * alongside the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.view.View;

public final class OverTimeClickListener implements View.OnClickListener {
    public final int kind;
    public final OverTime_FutureDate_NewRequest newRequest;

    public OverTimeClickListener(OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest, int i) {
        this.kind = i;
        this.newRequest = overTime_FutureDate_NewRequest;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest = this.newRequest;
        // Kind 0 goes to back, 1 to submit, 2 to reset and 3 to menu. Every other value, negatives
        // included, reaches the save handler, so any value outside 0 to 3 acts as save.
        switch (i) {
            case 0:
                OverTime_FutureDate_NewRequest.onBackClick(overTime_FutureDate_NewRequest, view);
                return;
            case 1:
                OverTime_FutureDate_NewRequest.onSubmitClick(overTime_FutureDate_NewRequest, view);
                return;
            case 2:
                OverTime_FutureDate_NewRequest.onResetClick(overTime_FutureDate_NewRequest, view);
                return;
            case 3:
                OverTime_FutureDate_NewRequest.onMenuClick(overTime_FutureDate_NewRequest, view);
                return;
            default:
                OverTime_FutureDate_NewRequest.onSaveClick(overTime_FutureDate_NewRequest, view);
                return;
        }
    }
}
