/*
 * Routes clicks on WeeklyKCalender views to one of its two handlers, passing along the clicked
 * view. Mode 0 goes to onclickApplyLeave and every other mode to onclickApplyCorrection, so one
 * class serves both buttons.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.View;

public final class WeeklyCalenderClickListener implements View.OnClickListener {
    public final int mode;
    public final WeeklyKCalender weeklyCalender;

    public WeeklyCalenderClickListener(WeeklyKCalender weeklyCalender, int mode) {
        this.mode = mode;
        this.weeklyCalender = weeklyCalender;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        WeeklyKCalender weeklyCalender = this.weeklyCalender;
        switch (mode) {
            case 0:
                weeklyCalender.onclickApplyLeave(view);
                return;
            default:
                weeklyCalender.onclickApplyCorrection(view);
                return;
        }
    }
}
