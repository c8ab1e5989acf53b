/*
 * Forwards a dialog button click to one of two static handlers on OverTime_PastDate_Fragment,
 * chosen by the index fixed at construction, passing along the record id and the dialog's own
 * arguments.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.content.DialogInterface;

public final class ActivityClickListener4 implements DialogInterface.OnClickListener {
    public final int index;
    public final OverTime_PastDate_Fragment fragment;
    public final String recordId;

    public ActivityClickListener4(OverTime_PastDate_Fragment fragment, String recordId, int index) {
        this.index = index;
        this.fragment = fragment;
        this.recordId = recordId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        String recordId = this.recordId;
        OverTime_PastDate_Fragment fragment = this.fragment;
        // Index 0 routes to confirmDeleteRecord; every other value, not just 1, routes to
        // confirmCancelRecord.
        switch(index) {
            case 0:
                OverTime_PastDate_Fragment.confirmDeleteRecord(fragment, recordId, dialogInterface, which);
                break;
            default:
                OverTime_PastDate_Fragment.confirmCancelRecord(fragment, recordId, dialogInterface, which);
                break;
        }
    }
}
