package app.geo;

/**
 * One day of the geofenced attendance history: the check-in and check-out dates, times and places,
 * what the buttons show and whether they are enabled, and the day's note.
 */
public class AttendanceDetailItem {
    public String attendanceDate;
    public String inDate;
    public String inTime;
    public String outDate;
    public String outTime;
    public String enableIn;
    public String enableOut;
    public String inDisplayText;
    public String outDisplayText;
    public String inLatitude;
    public String inLongitude;
    public String outLatitude;
    public String outLongitude;
    public String note;
}
