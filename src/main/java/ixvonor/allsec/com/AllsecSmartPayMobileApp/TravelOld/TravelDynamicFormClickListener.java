/*
 * Handles the buttons of Travel_Employee_Dynamic_Form_Activity. Action 0 opens SlidingDrawer. Any
 * other action goes back to a tab screen chosen by the activity's returnType and passes
 * selectedPosition as "selectedposition".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Intent;
import android.view.View;

public final class TravelDynamicFormClickListener implements View.OnClickListener {
    public final int action;
    public final Travel_Employee_Dynamic_Form_Activity activity;

    public TravelDynamicFormClickListener(Travel_Employee_Dynamic_Form_Activity activity, int action) { this.action = action; this.activity = activity; }

    @Override
    public final void onClick(View v) {
        Travel_Employee_Dynamic_Form_Activity vv = activity;
        switch (action) {
            case 0: vv.startActivity(new Intent(vv, SlidingDrawer.class)); return;
            default: {
                // go back to the tab screen the form was opened from
                Intent intent;
                // "individual" opens TravelEmployeeTabActivity and "group" opens
                // TravelEmployeeGroupTabActivity. Any other value returns without navigating, and
                // returnType must not be null because equals is called on it.
                if (vv.returnType.equals("individual")) intent = new Intent(vv.getApplicationContext(), TravelEmployeeTabActivity.class);
                else { if (!vv.returnType.equals("group")) return; intent = new Intent(vv.getApplicationContext(), TravelEmployeeGroupTabActivity.class); }
                intent.putExtra("selectedposition", vv.selectedPosition);
                vv.startActivity(intent);
            }
        }
    }
}
