package app.geo;

/**
 * A date offered for the geofenced attendance history: the text shown and the value sent back.
 */
public class AttendanceDateItem {
    public String text;
    public String value;
}
