/*
 * Click handler on the TRF dashboard details screen that leaves it with a right-to-left slide.
 * Mode 0 returns to the TRF dashboard carrying the activity's claim id and expense master id. Any
 * other mode opens a sliding-drawer screen picked by the activity's appDesignVersion.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ERSDetailsNavListener implements View.OnClickListener {

    public final int mode;
    public final ERS_TRF_Dashboard_Details_Activity activity;

    public ERSDetailsNavListener(ERS_TRF_Dashboard_Details_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ERS_TRF_Dashboard_Details_Activity act = activity;
        Intent intent;
        // Both ids are read from the activity fields at click time, so the dashboard gets whatever
        // values the details screen holds then.
        if (mode == 0) {
            intent = new Intent(act.getApplicationContext(), ERS_TRF_DashboardActivity.class);
            intent.putExtra("claimId", act.claimId);
            intent.putExtra("expenseMasterId", act.expenseMasterId);
            act.startActivity(intent);
            act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any other value returns with
        // no navigation, and a null appDesignVersion throws NullPointerException.
        if (act.appDesignVersion.equals("V1")) {
            intent = new Intent(act.getApplicationContext(), SlidingDrawer_New_K.class);
            act.startActivity(intent);
            act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        if (!act.appDesignVersion.equals("V")) {
            return;
        }
        intent = new Intent(act.getApplicationContext(), SlidingDrawer.class);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
