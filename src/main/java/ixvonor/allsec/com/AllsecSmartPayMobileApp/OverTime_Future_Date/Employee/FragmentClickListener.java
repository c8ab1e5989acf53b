/*
 * Routes a click on a view to one of three static methods of OverTime_FutureDate_Fragment, chosen
 * by the index fixed at construction: 0 calls onClearSelection, 1 calls openNewRequest, and
 * anything else calls onSubmitClick. The same fragment and the clicked view are passed to the
 * chosen method.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;
    public final OverTime_FutureDate_Fragment fragment;

    public FragmentClickListener(OverTime_FutureDate_Fragment overTime_FutureDate_Fragment, int i) {
        this.index = i;
        this.fragment = overTime_FutureDate_Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        OverTime_FutureDate_Fragment overTime_FutureDate_Fragment = this.fragment;
        switch (i) {
            case 0:
                OverTime_FutureDate_Fragment.onClearSelection(overTime_FutureDate_Fragment, view);
                return;
            case 1:
                OverTime_FutureDate_Fragment.openNewRequest(overTime_FutureDate_Fragment, view);
                return;
            // Any index other than 0 or 1, including a negative one, ends up here.
            default:
                OverTime_FutureDate_Fragment.onSubmitClick(overTime_FutureDate_Fragment, view);
                return;
        }
    }
}
