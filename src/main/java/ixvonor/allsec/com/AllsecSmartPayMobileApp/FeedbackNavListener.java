/*
 * Handles a dialog button press by opening a sliding drawer screen from the
 * HelpandFeedbackActivity held as the ResponseHandler's owner. The stored app design version picks
 * which drawer class is started, and both choices use the same slide transition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.DialogInterface;
import android.content.Intent;

import api.ResponseHandler;

public final class FeedbackNavListener implements DialogInterface.OnClickListener {
    public final int listenerType;
    public final ResponseHandler activity;

    public FeedbackNavListener(ResponseHandler a, int type) {
        listenerType = type;
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (listenerType) {
            // Only type 0 is handled; a listener built with any other type ignores the press.
            case 0: {
                Object owner = activity.owner;
                // owner is cast to HelpandFeedbackActivity, so any other owner type throws
                // ClassCastException; a version other than V1 or V starts nothing.
                if (((HelpandFeedbackActivity) owner).appDesignVersion.equals("V1")) {
                    HelpandFeedbackActivity a = (HelpandFeedbackActivity) owner;
                    Intent drawer = new Intent(a.getApplicationContext(), SlidingDrawer_New_K.class);
                    // V1 passes page number 15 as the pageno extra, while the V branch passes no
                    // extra.
                    drawer.putExtra("pageno", 15);
                    a.startActivity(drawer);
                    a.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else if (((HelpandFeedbackActivity) owner).appDesignVersion.equals("V")) {
                    HelpandFeedbackActivity a = (HelpandFeedbackActivity) owner;
                    Intent drawer = new Intent(a.getApplicationContext(), SlidingDrawer.class);
                    a.startActivity(drawer);
                    a.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            }
        }
    }
}
