/*
 * Routes a click on the regularization request screen to a static RegularizationRequest handler,
 * passing the screen and the view. Mode 0 goes to onDrawerClick, 1 to onSaveClick, 2 to
 * onSubmitClick, and any other mode to onBackClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class RegularizationClickListener implements View.OnClickListener {
    public final int mode;
    public final RegularizationRequest request;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RegularizationRequest.onDrawerClick(this.request, view);
                return;
            case 1:
                RegularizationRequest.onSaveClick(this.request, view);
                return;
            case 2:
                RegularizationRequest.onSubmitClick(this.request, view);
                return;
            default:
                RegularizationRequest.onBackClick(this.request, view);
                return;
        }
    }

    /**
     * Mode has no range check, so any value outside 0 to 2 acts as the back click.
     */
    public RegularizationClickListener(RegularizationRequest regularizationRequest, int i) {
        this.mode = i;
        this.request = regularizationRequest;
    }
}
