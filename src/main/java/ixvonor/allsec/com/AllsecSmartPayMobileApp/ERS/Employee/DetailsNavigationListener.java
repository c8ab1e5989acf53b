/*
 * Handles taps on the claim detail screen, with type choosing one of three behaviours. Type 0
 * returns to the home drawer and type 1 returns to the claims list; both pick their target class
 * from the activity's designVersion and start it with a fade. Any other type toggles the detail
 * header in place and starts no activity. A designVersion other than "V1" or "V" makes both
 * navigation types do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

public final class DetailsNavigationListener implements View.OnClickListener {
  public final int type;
  public final ERSEmployee_Pending_Approved_Rejected_DetailsActivity activity;

    public DetailsNavigationListener(ERSEmployee_Pending_Approved_Rejected_DetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ERSEmployee_Pending_Approved_Rejected_DetailsActivity activity = this.activity;
        switch (type) {
            case 0: {
                Intent homeIntent = null;
                // For home, "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. The claims
                // route below uses Menu_Container_Activity for "V1" instead.
                if (activity.designVersion.equals("V1")) {
                    homeIntent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (!activity.designVersion.equals("V")) {
                    return;
                } else {
                    homeIntent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                }
                activity.startActivity(homeIntent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
            case 1: {
                Intent claimsIntent = null;
                if (!activity.designVersion.equals("V1")) {
                    if (!activity.designVersion.equals("V")) {
                        return;
                    }
                    claimsIntent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    claimsIntent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                }

                // Page 9 plus the activity's own selectedPosition let the host open the claims
                // page on the tab the details screen was opened from.
                claimsIntent.putExtra("pageno", 9);
                claimsIntent.putExtra("claim_selectedposition_employee", activity.selectedPosition);
                activity.startActivity(claimsIntent);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
            default:
                // Toggle the header section and swap the expand/collapse icon
                if (activity.headerLayout.getVisibility() == View.VISIBLE) {
                    activity.headerLayout.setVisibility(View.GONE);
                    activity.attachmentIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.upload_new_maximize_k, null));
                } else {
                    activity.headerLayout.setVisibility(View.VISIBLE);
                    activity.attachmentIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.upload_new_minimize_k, null));
                }
                return;
        }
    }
  }
