package holidaylist;

/**
 * One holiday of the list: its name, description, date and type.
 */
public final class HolidayItem {
    public String name;
    public String description;
    public String date;
    public String type;
}
