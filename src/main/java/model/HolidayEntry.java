package model;

/**
 * One holiday of the holiday calendar: its date, description, weekday, type ("Public",
 * "Restricted Holiday" ...) and, from the list response, the leave year and day count.
 */
public final class HolidayEntry {
    public String date = "";
    public String description = "";
    public String day = "";
    public String holidayType = "";
    public String leaveYear = "";
    public String days = "";
}
