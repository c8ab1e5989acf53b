package selection;

import java.util.Calendar;

import app.calendar.CalendarManager;

/**
 * Keeps the picked date of a calendar: redraws the old and the new one, brings the new one into
 * view and tells the calendar's callback.
 */
public final class CalendarSelector {
    public final CalendarManager calendar;
    public int selectedPosition = -1;

    public CalendarSelector(CalendarManager calendar) {
        this.calendar = calendar;
    }

    /**
     * The date at an adapter position: startDate plus that many days.
     */
    public Calendar dateAt(int position) {
        Calendar date = (Calendar) calendar.startDate.clone();
        date.add(Calendar.DAY_OF_MONTH, position);
        return date;
    }

    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous != -1 && previous != position) {
            calendar.refreshSelectors(new int[]{previous}, position);
        } else {
            calendar.refreshSelectors(new int[0], position);
        }
        calendar.calendarView.smoothScrollToPosition(position);
        if (calendar.callback != null) {
            calendar.callback.onDateSelected(dateAt(position), position);
        }
    }
}
