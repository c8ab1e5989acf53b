/*
 * Selects whether the calendar shows individual days or whole months.
 */
package app.calendar;

public enum CalendarMode {
    DAYS,
    MONTHS;

    private CalendarMode() {
    }
}
