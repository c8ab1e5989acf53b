/*
 * Forwards a choice from a selection dialog to RegularizationRequest: mode 0 goes to
 * onShiftSelected, 1 to onExceptionTypeSelected, and any other mode to onActivitySelected.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.DialogInterface;

public final class RegularizationDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RegularizationRequest request;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i is the chosen item's index or a DialogInterface button code, passed on unchanged for
        // the handler to interpret.
        switch (this.mode) {
            case 0:
                RegularizationRequest.onShiftSelected(this.request, dialogInterface, i);
                return;
            case 1:
                RegularizationRequest.onExceptionTypeSelected(this.request, dialogInterface, i);
                return;
            default:
                RegularizationRequest.onActivitySelected(this.request, dialogInterface, i);
                return;
        }
    }

    public RegularizationDialogClickListener(RegularizationRequest regularizationRequest, int i) {
        this.mode = i;
        this.request = regularizationRequest;
    }
}
