/*
 * Click listener that sends a click to one of four static ExtendedHours_Fragment actions, chosen
 * by type. Types 0, 1 and 2 cancel the selection, open a new request and open system
 * auto-generation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.view.View;

public final class ExtendedHoursFragmentClickListener implements View.OnClickListener {
    public final int type;

    public final ExtendedHours_Fragment fragment;

    public ExtendedHoursFragmentClickListener(ExtendedHours_Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ExtendedHours_Fragment.cancelSelection(this.fragment, view);
                break;
            case 1:
                ExtendedHours_Fragment.openNewRequest(this.fragment, view);
                break;
            case 2:
                ExtendedHours_Fragment.openSystemAutoGen(this.fragment, view);
                break;
            // Every type other than 0, 1 or 2 submits the selected entries.
            default:
                ExtendedHours_Fragment.submitSelected(this.fragment, view);
                break;
        }
    }
}
