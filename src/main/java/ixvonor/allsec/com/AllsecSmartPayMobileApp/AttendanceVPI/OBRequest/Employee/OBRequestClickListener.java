/*
 * Forwards one click to OBRequest_NewRequest, choosing the action by the index fixed at
 * construction, so one class serves several views.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.view.View;

public final class OBRequestClickListener implements View.OnClickListener {
    public final OBRequest_NewRequest activity;
    public final int index;

    public OBRequestClickListener(OBRequest_NewRequest obRequestNewRequest, int i) {
        this.index = i;
        this.activity = obRequestNewRequest;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        OBRequest_NewRequest obRequestNewRequest = this.activity;
        // 0 goes to onDrawerClick and 1 to onPageMenuClick. 2 and 3 call validation with the flag
        // "0" or "1". Any other index calls reset_All_Data.
        switch (i) {
            case 0:
                OBRequest_NewRequest.onDrawerClick(obRequestNewRequest, view);
                break;
            case 1:
                OBRequest_NewRequest.onPageMenuClick(obRequestNewRequest, view);
                break;
            case 2:
                obRequestNewRequest.validation("0");
                break;
            case 3:
                obRequestNewRequest.validation("1");
                break;
            default:
                obRequestNewRequest.reset_All_Data();
                break;
        }
    }
}
