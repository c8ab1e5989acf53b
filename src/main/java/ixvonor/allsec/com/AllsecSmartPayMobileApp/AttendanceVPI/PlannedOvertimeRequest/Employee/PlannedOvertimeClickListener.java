/*
 * Forwards a view click to one of five static handlers on PlannedOvertimeRequest_NewRequest,
 * chosen by the int kind fixed at construction, and passes the stored screen instance and the
 * clicked view along. One class thus stands in for several listeners, with one instance per kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.view.View;

public final class PlannedOvertimeClickListener implements View.OnClickListener {

    // Selects which click handler runs.
    public final int kind;

    public final PlannedOvertimeRequest_NewRequest newRequest;

    public PlannedOvertimeClickListener(PlannedOvertimeRequest_NewRequest newRequest, int kind) {
        this.kind = kind;
        this.newRequest = newRequest;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PlannedOvertimeRequest_NewRequest newRequest = this.newRequest;
        // Kinds 0 to 3 map to back, submit, reset and menu. Any other value, including 4 or a
        // negative, falls to the save handler.
        switch (kind) {
            case 0:
                PlannedOvertimeRequest_NewRequest.onBackClick(newRequest, view);
                return;
            case 1:
                PlannedOvertimeRequest_NewRequest.onSubmitClick(newRequest, view);
                return;
            case 2:
                PlannedOvertimeRequest_NewRequest.onResetClick(newRequest, view);
                return;
            case 3:
                PlannedOvertimeRequest_NewRequest.onMenuClick(newRequest, view);
                return;
            default:
                PlannedOvertimeRequest_NewRequest.onSaveClick(newRequest, view);
                return;
        }
    }
}
