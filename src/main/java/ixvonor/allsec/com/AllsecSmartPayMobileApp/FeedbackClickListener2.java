/*
 * Forwards a view click to a static HelpandFeedbackKActivity handler chosen by the type number
 * fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.View;

public final class FeedbackClickListener2 implements View.OnClickListener {
    public final int listenerType;
    public final HelpandFeedbackKActivity activity;

    public FeedbackClickListener2(HelpandFeedbackKActivity a, int type) {
        listenerType = type;
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        switch (listenerType) {
            case 0:  HelpandFeedbackKActivity.onNavigationClick(activity, v);       break;
            case 1:  HelpandFeedbackKActivity.onProfileImageClick(activity, v);     break;
            // Any type other than 0 or 1, including negative values, falls through to sending
            // feedback.
            default: HelpandFeedbackKActivity.onSendFeedbackClick(activity, v);     break;
        }
    }
}
