/*
 * Routes a click to one of two static MonthlyKCalender handlers, chosen by the type code given at
 * construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.View;

public final class CalendarClickListener implements View.OnClickListener {
    public final int type;
    public final MonthlyKCalender calendar;

    public CalendarClickListener(MonthlyKCalender monthlyKCalender, int monthlyKCalenderAction) {
        this.type = monthlyKCalenderAction;
        this.calendar = monthlyKCalender;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls onFirstButtonClick. Every other value falls to onSecondButtonClick, and
        // both receive the clicked view.
        switch (this.type) {
            case 0: {
                MonthlyKCalender.onFirstButtonClick(this.calendar, view);
                return;
            }
            default: {
                MonthlyKCalender.onSecondButtonClick(this.calendar, view);
                return;
            }
        }
    }
}
