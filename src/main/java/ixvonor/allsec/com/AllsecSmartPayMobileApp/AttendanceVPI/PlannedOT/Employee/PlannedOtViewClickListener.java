/*
 * View click listener that passes the fragment and the clicked view to one of three static
 * PlannedOT_Fragment handlers, chosen by kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.view.View;

public final class PlannedOtViewClickListener implements android.view.View.OnClickListener {
    public final PlannedOT_Fragment fragment;
    public final int kind;

    public PlannedOtViewClickListener(PlannedOT_Fragment plannedOT_Fragment, int i) {
        this.kind = i;
        this.fragment = plannedOT_Fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 each pick their own handler; every other value, including negatives, runs
        // submitSelected, so an unknown kind submits rather than failing.
        switch (kind) {
            case 0:
                PlannedOT_Fragment.hideMultipleSelect(fragment, view);
                return;
            case 1:
                PlannedOT_Fragment.openNewRequest(fragment, view);
                return;
            default:
                PlannedOT_Fragment.submitSelected(fragment, view);
                return;
        }
    }
}
