/*
 * Routes a view click to one of three static handlers of PlannedOvertimeRequest_Fragment, chosen
 * by the construction index, passing along the fragment and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int index;
    public final PlannedOvertimeRequest_Fragment fragment;

    public FragmentClickListener(PlannedOvertimeRequest_Fragment plannedOvertimeRequestFragment, int index) {
        this.index = index;
        this.fragment = plannedOvertimeRequestFragment;
    }

    @Override
    public final void onClick(View view) {
        PlannedOvertimeRequest_Fragment fragment = this.fragment;
        // Index 0 calls disableSelection and 1 calls openNewRequest; 2 or any other value calls
        // submitSelectedRecords, so an unexpected index ends up submitting.
        switch (index) {
            case 0:
                PlannedOvertimeRequest_Fragment.disableSelection(fragment, view);
                break;
            case 1:
                PlannedOvertimeRequest_Fragment.openNewRequest(fragment, view);
                break;
            default:
                PlannedOvertimeRequest_Fragment.submitSelectedRecords(fragment, view);
                break;
        }
    }
}
