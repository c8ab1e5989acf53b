package app.calendar;

import crop.CalendarBuilder;

import app.maps.lifecycle.CalendarListener;

import app.style.DisplayStyle;

import adapter.CalendarAdapter;

import selection.CalendarSelector;

import palette.ColorPalette;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.util.Calendar;

/**
 * Holds the configuration and view state of the horizontal calendar.
 */
public final class CalendarManager {

    public final int startIndex;

    public final int endIndex;

    public final Calendar startDate;

    public final Calendar endDate;

    /**
     * Selector display style.
     */
    public final DisplayStyle style;

    /**
     * Primary color palette for the selector.
     */
    public final ColorPalette primaryPalette;

    /**
     * Secondary color palette for the selector.
     */
    public final ColorPalette secondaryPalette;

    /**
     * Calendar display mode (days or months).
     */
    public final CalendarMode mode;

    /**
     * Selector created together with this manager.
     */
    public final CalendarSelector selector = new CalendarSelector(this);

    /**
     * Adapter backing the {@link #calendarView}; notified to refresh selector visuals.
     */
    public CalendarAdapter adapter;

    /**
     * View containing the calendar UI.
     */
    public HorizontalCalendarView calendarView;

    /**
     * Optional external callback.
     */
    public CalendarListener callback;

    /**
     * Constructs a calendar manager from a {@link CalendarBuilder}.
     *
     * @param builder configuration (indices, dates, mode)
     * @param style   visual style for selectors
     * @param primary primary palette
     * @param secondary secondary palette
     */
    public CalendarManager(CalendarBuilder builder,
                           DisplayStyle style,
                           ColorPalette primary,
                           ColorPalette secondary) {
        // Unpack builder values
        this.startIndex = builder.startIndex;
        this.endIndex   = builder.endIndex;
        this.startDate  = (Calendar) builder.startDate;
        this.endDate    = (Calendar) builder.endDate;

        // Styling
        this.style            = style;
        this.primaryPalette   = primary;
        this.secondaryPalette = secondary;

        // Mode
        this.mode = (CalendarMode) builder.mode;
    }

    /**
     * Notifies the adapter to redraw the selector at {@code current} and at each index in {@code extras}.
     *
     * @param extras  additional indices to refresh; may be empty
     * @param current primary index to refresh
     */
    public final void refreshSelectors(int[] extras, int current) {
        CalendarAdapter adapter = this.adapter;
        adapter.notifyItemChanged(current, "UPDATE_SELECTOR");
        if (extras.length <= 0) return;
        for (int index : extras) {
            adapter.notifyItemChanged(index, "UPDATE_SELECTOR");
        }
    }
}
