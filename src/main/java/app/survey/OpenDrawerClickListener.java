/*
 * Opens one of two sliding drawer activities on click, chosen by the activity's appDesignVersion,
 * and plays a left slide animation. Every variant takes the same path.
 */
package app.survey;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;

import android.content.Intent;
import android.view.View;

/**
 * This class is an implementation of the View.OnClickListener interface.
 */
public final class OpenDrawerClickListener implements View.OnClickListener {

    public final int variant;
    public final SurveyActivity activity;

    public OpenDrawerClickListener(SurveyActivity surveyActivity, int i) {
        this.variant = i;
        this.activity = surveyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
            case 1:
            default:
        // The match is exact. "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any
        // other value, such as "v1" or "V2", does nothing, and a null appDesignVersion throws
        // here.
        if (activity.appDesignVersion.equals("V1")) {
            Intent i = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
            activity.startActivity(i);
            // overridePendingTransition must follow startActivity for the animation to apply to
            // this launch.
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else if (activity.appDesignVersion.equals("V")) {
            Intent i = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
            activity.startActivity(i);
            activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
             }
                return;
        }
    }

}
