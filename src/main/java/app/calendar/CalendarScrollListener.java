package app.calendar;

import app.dispatch.TaskDispatcher;
import app.maps.lifecycle.CalendarListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PositionedFragmentRef;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/**
 * Scroll listener of the horizontal calendar: on each scroll it posts {@link #updateTask}
 * to the calendar view.
 */
public final class CalendarScrollListener extends RecyclerView.OnScrollListener {

    public final CalendarManager calendar;

    public int lastState;

    /**
     * Task posted to the calendar view on every scroll.
     */
    public final TaskDispatcher updateTask;

    /**
     * @param calendar Controller managing the calendar view and optional callback.
     */
    public CalendarScrollListener(CalendarManager calendar) {
        this.calendar = calendar;
        this.lastState = -1;

        this.updateTask = new TaskDispatcher(22, this);
    }

    /**
     * Called when the RecyclerView has been scrolled.
     *
     * @param recyclerView the view that was scrolled
     * @param dx           horizontal scroll delta in pixels
     * @param dy           vertical scroll delta in pixels
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CalendarManager manager = this.calendar;
        manager.calendarView.post(updateTask);

        CalendarListener callback = manager.callback;
        if (callback != null) {
            HorizontalCalendarView calView = manager.calendarView;
            if (((PositionedFragmentRef) callback).position != 0) {
                Intrinsics.checkNotNullParameter(calView, "calendarView");
            }
        }
    }
}
