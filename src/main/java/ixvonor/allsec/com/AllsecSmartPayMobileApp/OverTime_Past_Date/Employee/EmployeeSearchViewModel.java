/*
 * Shares one click listener class among three controls of OverTime_PastDate_Fragment, using the
 * constructor index to pick the static handler that receives the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.view.View;

public final class EmployeeSearchViewModel implements View.OnClickListener {
    public final int index;
    public final OverTime_PastDate_Fragment fragment;

    public EmployeeSearchViewModel(OverTime_PastDate_Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OverTime_PastDate_Fragment fragment = this.fragment;
        // Index 0 hides select-all, 1 opens a new request, and any other value submits multiple
        // records, so a wrong index triggers a submission.
        switch (index) {
            case 0:
                OverTime_PastDate_Fragment.hideSelectAll(fragment, view);
                break;
            case 1:
                OverTime_PastDate_Fragment.openNewRequest(fragment, view);
                break;
            default:
                OverTime_PastDate_Fragment.submitMultipleRecords(fragment, view);
                break;
        }
    }
}
