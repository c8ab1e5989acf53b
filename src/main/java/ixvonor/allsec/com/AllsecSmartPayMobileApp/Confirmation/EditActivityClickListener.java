/*
 * Sends clicks on the edit activity's views to one of two static handlers: index 0 goes to
 * onCreateClick and any other index goes to onCreateViewClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.view.View;

public final class EditActivityClickListener implements View.OnClickListener {

    public final int index;
    public final Confirmation_Edit_Activity activity;

    public EditActivityClickListener(Confirmation_Edit_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                Confirmation_Edit_Activity.onCreateClick(activity, v);
                break;
            default:
                Confirmation_Edit_Activity.onCreateViewClick(activity, v);
                break;
        }
    }
}
