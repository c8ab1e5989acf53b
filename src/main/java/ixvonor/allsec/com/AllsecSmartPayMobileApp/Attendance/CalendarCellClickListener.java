/*
 * Forwards a calendar cell's click, with the date text captured when the listener was made, to a
 * static handler: index 0 goes to the employee calendar details grid and any other index goes to
 * the monthly calendar grid.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.view.View;

public final class CalendarCellClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final String dateText;

    public CalendarCellClickListener(String dateText, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dateText = dateText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                AttendanceEmployeeKCalendarDetails.GridCellAdapter.onDateCellClick(view, this.dateText);
                return;
            default:
                MonthlyKCalender.GridCellAdapter.onMonthTagClick(view, this.dateText);
                return;
        }
    }
}
