/*
 * Handles the header toggle, back and home buttons of the TRF dashboard screen, choosing the
 * behaviour from the action code fixed at construction. Toggle only flips the activity's
 * headerContainer visibility and toggleIcon image. Back and home start another screen based on the
 * activity's fromScreen and designVersion and slide it in from the right. A design version other
 * than "V1" or "V" makes back and home do nothing, except that back from "Dashboard" ignores the
 * design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DashboardActionListener implements View.OnClickListener {
    // 0 = expand/collapse details, 1 = back, otherwise home
    public final int action;
    /**
     * The listener reads headerContainer, toggleIcon, fromScreen and designVersion from this
     * activity each time it is clicked, so it sees their current values.
     */
    public final ERS_TRF_DashboardActivity activity;

    public DashboardActionListener(ERS_TRF_DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ERS_TRF_DashboardActivity activity = this.activity;
        switch (action) {
            case 0:
                // Toggles the header details between visible and gone, and switches the icon to match the
                // new state.
                if (activity.headerContainer.getVisibility() == View.VISIBLE) {
                    activity.headerContainer.setVisibility(View.GONE);
                    activity.toggleIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_expand_more, null));
                    return;
                } else {
                    activity.headerContainer.setVisibility(View.VISIBLE);
                    activity.toggleIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_expand_less, null));
                    return;
                }
            case 1: {
                Intent intent;
                // When fromScreen is "Dashboard", back goes straight to ERSNewClaimDashboard with
                // no extras; any other value goes to the menu page picked by designVersion.
                if (activity.fromScreen.equals("Dashboard")) {
                    intent = new Intent(activity.getApplicationContext(), ERSNewClaimDashboard.class);
                } else {
                    if (activity.designVersion.equals("V1")) {
                        intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                    } else if (activity.designVersion.equals("V")) {
                        intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    } else {
                        return;
                    }
                    // The menu page gets page 9 and claim_selectedposition_employee as the string
                    // "0", not an int, so a reader must fetch it as a String.
                    intent.putExtra("pageno", 9);
                    intent.putExtra("claim_selectedposition_employee", "0");
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            default: {
                Intent intent;
                // Home never looks at fromScreen; it picks the drawer only from designVersion.
                if (activity.designVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (activity.designVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
        }
    }
}
