/*
 * Opens a menu screen from the approver tab activity, chosen by mode and by the activity's
 * appDesignVersion. Mode 0 sends "V1" to Menu_Container_Activity and "V" to SlidingDrawer, both
 * with extra pageno 10. Any other mode sends "V1" to SlidingDrawer_New_K and "V" to SlidingDrawer
 * without extras. For any other design value, such as "V2", a click does nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class MenuNavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final ERSApproverTabActivity activity;

    public MenuNavigationClickListener(ERSApproverTabActivity activity,int mode){
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        ERSApproverTabActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Built with the application context but started through the activity, so no
                // new-task flag is needed.
                Intent I;
                if (activity.appDesignVersion.equals("V1")) {
                    I = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                } else {
                    if (!activity.appDesignVersion.equals("V")) {
                        return;
                    }
                    I = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                }
                I.putExtra("pageno", 10);
                activity.startActivity(I);
                // Called right after startActivity so it applies to that transition.
                activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                return;

            default:
                Intent intent;
                if (activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(activity, SlidingDrawer_New_K.class);
                } else {
                    if (!activity.appDesignVersion.equals("V")) {
                        return;
                    }
                    intent = new Intent(activity, SlidingDrawer.class);
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                return;
        }
    }
}
