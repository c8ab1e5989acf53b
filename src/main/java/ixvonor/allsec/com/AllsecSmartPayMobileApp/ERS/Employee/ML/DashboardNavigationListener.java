/*
 * Handles clicks on a dialog for an ERS_ML_FormActivity and a screen name, and the constructor
 * used fixes the mode. Mode 0 passes the click to a static handler on the activity. Mode 1
 * dismisses the dialog and, for the dashboard screen, starts a menu activity with fixed extras and
 * a slide animation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardNavigationListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors: 0 when the activity comes first in the arguments, 1 when the
     * screen name comes first.
     */
    public final int mode;
    public final ERS_ML_FormActivity activity;
    public final String screenName;

    public DashboardNavigationListener(ERS_ML_FormActivity activity, String screenName) {
        this.mode = 0;
        this.activity = activity;
        this.screenName = screenName;
    }

    public DashboardNavigationListener(String screenName, ERS_ML_FormActivity activity) {
        this.mode = 1;
        this.screenName = screenName;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ERS_ML_FormActivity.onScreenDialogClick(activity, screenName, dialog, which);
                break;
            // Only mode 1 reaches here.
            default:
                ERS_ML_FormActivity context = activity;
                String screenName = this.screenName;

                // The dialog is dismissed first, so it closes even when no navigation follows.
                dialog.dismiss();
                // Navigates only when Intrinsics.areEqual(screenName, "Dashboard") holds. The design version
                // then picks the target: "V1" opens Menu_Container_Activity and "V" opens
                // SlidingDrawer. Any other version leaves without starting an activity.
                if (Intrinsics.areEqual(screenName, "Dashboard")) {
                    Intent intent;

                    if (Intrinsics.areEqual(context.getApp_design_version(), "V1")) {
                        intent = new Intent(context, Menu_Container_Activity.class);
                    } else if (Intrinsics.areEqual(context.getApp_design_version(), "V")) {
                        intent = new Intent(context, SlidingDrawer.class);
                    } else {
                        break;
                    }
                    // Both target screens get the same extras, pageno 9 and
                    // claim_selectedposition_employee 0.
                    intent.putExtra("pageno", 9);
                    intent.putExtra("claim_selectedposition_employee", 0);
                    context.startActivity(intent);
                    // Called after startActivity so that the transition just started uses these
                    // animations.
                    context.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                }
                break;
        }
    }
}
