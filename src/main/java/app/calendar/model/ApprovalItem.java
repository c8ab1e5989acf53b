package app.calendar.model;

/**
 * One rectification type of the attendance correction form: its value (sent as rectId) and the
 * flags that show or hide the form's sections when it is picked.
 */
public final class ApprovalItem {
    public String value;
    public String enableDate;
    public String enableFromToDate;
    public String enableFromToTime;
    public String enableShift;
    public String actualInOut;
    public String workedHours;
    public String enableActivity;
}
