package app.hr.mobile.shared.model.leave;

/**
 * One holiday of the list: its date, description, weekday and type.
 */
public final class Holiday {
    public String date;
    public String description;
    public String day;
    public String type;
}
