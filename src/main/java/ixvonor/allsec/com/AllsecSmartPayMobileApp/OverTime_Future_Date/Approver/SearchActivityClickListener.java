/*
 * Sends clicks on the employee search screen to static handlers on
 * Overtime_FutureDate_Employee_SearchActivity, with the index chosen at construction picking back
 * or done.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.view.View;

/**
 * Index 0 handles the back action, and every other index runs onDoneClick.
 */
public final class SearchActivityClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the back handler; every other value runs the done handler.
     */
    public final int index;
    public final Overtime_FutureDate_Employee_SearchActivity activity;

    public SearchActivityClickListener(Overtime_FutureDate_Employee_SearchActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: Overtime_FutureDate_Employee_SearchActivity.onBackClick(activity, view);break;
            default: Overtime_FutureDate_Employee_SearchActivity.onDoneClick(activity, view);break;
        }
    }
}
