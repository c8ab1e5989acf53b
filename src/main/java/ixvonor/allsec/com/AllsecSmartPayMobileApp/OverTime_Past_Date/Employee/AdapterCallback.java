/*
 * Routes a dialog click to one of the two reason-selection handlers on
 * OverTime_PastDate_NewRequest, passing the dialog and the clicked position through unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.content.DialogInterface;

public final class AdapterCallback implements DialogInterface.OnClickListener {
    public final int index;
    public final OverTime_PastDate_NewRequest request;

    public AdapterCallback(OverTime_PastDate_NewRequest overTime_PastDate_NewRequest, int index) {
        this.index = index;
        this.request = overTime_PastDate_NewRequest;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        OverTime_PastDate_NewRequest overTime_PastDate_NewRequest = request;
        // Only index 0 reaches onReason2ItemSelected; every other index, including negative ones,
        // goes to onReasonItemSelected, so a wrong index selects the other reason list silently.
        switch(index) {
            case 0:
                OverTime_PastDate_NewRequest.onReason2ItemSelected(overTime_PastDate_NewRequest, dialogInterface, which);
                break;
            default:
                OverTime_PastDate_NewRequest.onReasonItemSelected(overTime_PastDate_NewRequest, dialogInterface, which);
                break;
        }
    }
}
