/*
 * Forwards a dialog button press, with its dialog and button index, to a static
 * HelpandFeedbackKActivity handler chosen by the type fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

public final class FeedbackDialogListener implements DialogInterface.OnClickListener {
    public final int listenerType;
    public final HelpandFeedbackKActivity activity;

    public FeedbackDialogListener(HelpandFeedbackKActivity a, int type) {
        listenerType = type;
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (listenerType) {
            case 0:  HelpandFeedbackKActivity.onFeedbackAlertOk(activity, d, w);   break;
            // Every type except 0 confirms the submission.
            default: HelpandFeedbackKActivity.onConfirmSubmitYes(activity, d, w);           break;
        }
    }
}
