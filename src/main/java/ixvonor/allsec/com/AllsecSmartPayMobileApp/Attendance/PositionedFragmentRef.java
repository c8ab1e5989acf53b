package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.maps.lifecycle.CalendarListener;

/**
 * Pairs a fragment with its position index: the calendar listener of AttendanceCalendarFragment2
 * (0) or WeeklyKCalender (1). A picked date loads that day's details ("dd/MMM/yyyy") and becomes
 * the shown date ("dd MMM yyyy").
 */
public final class PositionedFragmentRef extends CalendarListener {
    public final Fragment fragment;
    public final int position;

    public PositionedFragmentRef(Fragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Calendar date, int position) {
        String requestDate = new SimpleDateFormat("dd/MMM/yyyy", Locale.US).format(date.getTime());
        String shownDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date.getTime());
        if (this.position == 0) {
            AttendanceCalendarFragment2 calendarFragment = (AttendanceCalendarFragment2) fragment;
            calendarFragment.getDayDetails(requestDate);
            calendarFragment.dateLabel.setText(shownDate);
        } else {
            WeeklyKCalender weeklyCalendar = (WeeklyKCalender) fragment;
            weeklyCalendar.getDayDetails(requestDate);
            weeklyCalendar.getSelectedday().setText(shownDate);
        }
    }
}
