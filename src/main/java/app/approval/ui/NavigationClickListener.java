/*
 * Routes clicks on the travel approver detail screen by mode. Mode 0 returns to a dashboard, mode
 * 1 returns to the menu at the travel approver page, mode 2 expands or collapses the details, and
 * higher modes open the approve or reject confirmation. Which dashboard class opens depends on the
 * activity's app_design_version, "V1" or "V".
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver.TravelApproverViewDetailsActivity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public final  class NavigationClickListener implements View.OnClickListener {
    public final TravelApproverViewDetailsActivity activity;
    public final int mode;

    public NavigationClickListener(TravelApproverViewDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                // At most one of the two checks can match; any other version value leaves the
                // screen as it is.
                if (activity.app_design_version.equals("V1")) {
                    Intent dashboard = new Intent(activity, SlidingDrawer_New_K.class);
                    activity.startActivity(dashboard);
                    activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }

                if (activity.app_design_version.equals("V")) {
                    Intent dashboard = new Intent(activity, SlidingDrawer.class);
                    activity.startActivity(dashboard);
                    activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }

                break;

            case 1:
                // In mode 1, a version other than "V1" or "V" returns before any navigation.
                Intent dashboard;

                if (activity.app_design_version.equals("V1"))
                    dashboard = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                else if (activity.app_design_version.equals("V"))
                    dashboard = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                else
                    return;

                // Page number 12 and the approver's selected position travel as extras for the
                // destination to read.
                dashboard.putExtra("pageno", 12);
                dashboard.putExtra("travel_selectedposition_approver", activity.selectedPosition);
                activity.startActivity(dashboard);
                activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                break;

            case 2:
                // Toggles on the current visibility: a visible container is hidden and the arrow
                // points down; otherwise it is shown and the arrow points up.
                if (activity.detailsContainer.getVisibility() == View.VISIBLE) {
                    activity.detailsContainer.setVisibility(View.GONE);
                    activity.backButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_arrow_down, null));
                } else {
                    activity.detailsContainer.setVisibility(View.VISIBLE);
                    activity.backButton.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_arrow_up, null));
                }
                break;

            case 3:
                // Mode 3 approves; every other mode above 2 reaches the default branch and
                // rejects.
                TravelApproverViewDetailsActivity.showConfirmDialog(activity, "Approve");
                break;


            default:
                TravelApproverViewDetailsActivity.showConfirmDialog(activity, "Reject");
                break;
        }
    }
}
