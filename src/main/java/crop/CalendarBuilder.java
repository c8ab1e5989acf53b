/*
 * Configures the date strip's RecyclerView (layout manager, adapter, snapping, scroll listener)
 * and returns the CalendarManager that ties them together. Callers set the public fields before
 * calling build(). The adapter receives numberOfDatesOnScreen as an int at that moment, so
 * changing the field afterwards does not change that strip.
 */
package crop;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import java.util.Calendar;

import adapter.CalendarAdapter;
import app.calendar.CalendarManager;
import app.calendar.CalendarMode;
import app.calendar.CalendarScrollListener;
import app.style.DisplayStyle;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import palette.ColorPalette;

/**
 * Sets up the horizontal date strip (R.id.calendarView) of a screen: the dates from startDate to
 * endDate, numberOfDatesOnScreen of them visible at once. build() fills the strip and picks today,
 * or startDate when today lies outside the range.
 */
public final class CalendarBuilder {
    public final View rootView;
    public Calendar startDate;
    public Calendar endDate;
    public int numberOfDatesOnScreen = 5;
    public int startIndex;
    public int endIndex;
    public CalendarMode mode = CalendarMode.DAYS;

    public CalendarBuilder(View rootView) {
        this.rootView = rootView;
    }

    public CalendarManager build() {
        // A null startDate becomes now, and a null endDate then becomes a copy of startDate. With
        // both unset, the range is one instant taken before today is read, so position stays 0
        // either way.
        if (startDate == null) {
            startDate = Calendar.getInstance();
        }
        if (endDate == null) {
            endDate = (Calendar) startDate.clone();
        }
        CalendarManager calendar = new CalendarManager(this, new DisplayStyle(0f, 0f, 0f, null),
                new ColorPalette(Color.WHITE, Color.DKGRAY), new ColorPalette(Color.BLACK, Color.TRANSPARENT));
        HorizontalCalendarView view = rootView.findViewById(R.id.calendarView);
        calendar.calendarView = view;
        calendar.adapter = new CalendarAdapter(calendar, numberOfDatesOnScreen);
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(calendar.adapter);
        // Snaps the strip so that after a fling one date settles at the centre instead of stopping
        // between two dates.
        new LinearSnapHelper().attachToRecyclerView(view);
        view.addOnScrollListener(new CalendarScrollListener(calendar));

        Calendar now = Calendar.getInstance();
        long today = now.getTimeInMillis();
        int position = 0;
        // The range test uses raw millis, but the index is the difference of
        // CalendarAdapter.localMillis for now and for startDate, which toDays truncates to whole
        // days: a difference of 3.5 days gives position 3.
        if (today >= startDate.getTimeInMillis() && today <= endDate.getTimeInMillis()) {
            position = (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(CalendarAdapter.localMillis(now) - CalendarAdapter.localMillis(startDate));
        }
        // Selection and scroll use the same position, so the date marked as selected is the one
        // brought into view.
        calendar.selector.selectedPosition = position;
        view.scrollToPosition(position);
        return calendar;
    }
}
