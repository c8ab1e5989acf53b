/*
 * Click handler that forwards a click to one of three static handlers on CommonStatement_Fragment,
 * passing its fragment and the clicked view.
 */
package app.pay.viewmodel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;

import android.view.View;

public final class StatementClickListener implements View.OnClickListener {

    // selects which fragment handler this listener forwards to
    public final int mode;
    public final CommonStatement_Fragment owner;

    public StatementClickListener(CommonStatement_Fragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 1 toggles the employee details, 0 opens the notes, and any other value, negatives
        // included, triggers the download.
        switch (this.mode) {

            case 1:
                CommonStatement_Fragment.onToggleEmployeeDetails(this.owner, view);
                return;

            case 0:
                CommonStatement_Fragment.onNotesClick(this.owner, view);
                return;

            default:
                CommonStatement_Fragment.onDownloadClick(this.owner, view);
                break;

        }
    }
}
