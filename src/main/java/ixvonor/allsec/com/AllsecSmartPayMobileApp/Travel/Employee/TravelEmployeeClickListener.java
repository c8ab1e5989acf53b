/*
 * Handles taps on the travel detail screen, with the action fixed at construction choosing what a
 * tap does. Action 0 opens the drawer screen that matches the stored design version. Action 1
 * collapses or expands the activity's content section and flips its arrow icon. Any other action
 * returns to the menu container or drawer, passing page 11 and the selected position as extras. A
 * design version other than "V1" or "V" makes both navigation actions do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public final class TravelEmployeeClickListener implements View.OnClickListener {
    public final TravelEmployeeViewDetailsActivity activity;
    public final int action;

    public TravelEmployeeClickListener(TravelEmployeeViewDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (action) {
            case 0:
                Intent intent2;
                // equals is called on the field itself, so designVersion must be non-null when a
                // navigation tap arrives.
                if (activity.designVersion.equals("V1")) {
                    intent2 = new Intent(activity, SlidingDrawer_New_K.class);
                } else if (activity.designVersion.equals("V")) {
                    intent2 = new Intent(activity, SlidingDrawer.class);
                } else {
                    return;
                }
                activity.startActivity(intent2);
                // Both navigation actions use the same swipe-right transition.
                activity.overridePendingTransition(R.anim.activity_swipe_right_enter, R.anim.activity_swipe_right_exit);
                return;
            case 1:
                // Only VISIBLE counts as open: a section that is GONE or INVISIBLE expands on the
                // next tap and gets the up arrow.
                if (activity.contentLayout.getVisibility() == View.VISIBLE) {
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.iconView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_down_arrow_black, null));
                    return;
                }
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.iconView.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_arrow_up_black, null));
                return;
            default:
                if (activity.designVersion.equals("V1")) {
                    // Unlike action 0, this builds the intent from the application context and
                    // adds extras, so the target receives page number 11 and the selected travel
                    // position.
                    intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                } else if (activity.designVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                intent.putExtra("pageno", 11);
                intent.putExtra("travel_selectedposition_employee", activity.selectedPosition);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_swipe_right_enter, R.anim.activity_swipe_right_exit);
                return;
        }
    }
}
