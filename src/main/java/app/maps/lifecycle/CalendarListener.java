package app.maps.lifecycle;

import java.util.Calendar;

/**
 * Told by the horizontal calendar which date the user picked.
 */
public abstract class CalendarListener {

    public abstract void onDateSelected(Calendar date, int position);
}
