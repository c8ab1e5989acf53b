/*
 * Click listener for the multiple-selection controls of OvertimeRequest_Fragment. Kind 0 cancels
 * the selection, 1 starts it and any other value submits it, each through a static method on the
 * fragment class.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.view.View;

public final class OvertimeFragmentClickListener implements View.OnClickListener {
    public final OvertimeRequest_Fragment fragment;
    public final int getKind;

    public OvertimeFragmentClickListener(OvertimeRequest_Fragment overtimeRequest_Fragment, int kind) {
        this.getKind = kind;
        this.fragment = overtimeRequest_Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.getKind) {
            case 0:
                OvertimeRequest_Fragment.cancelMultipleSelect(this.fragment, view);
                break;
            case 1:
                OvertimeRequest_Fragment.startMultipleSelect(this.fragment, view);
                break;
            default:
                OvertimeRequest_Fragment.submitMultipleSelect(this.fragment, view);
                break;
        }
    }
}
