package models;

import app.calendar.model.AttendanceItem;

/**
 * One row of an employee's attendance correction list, as the list screens parse it from the
 * server; the list's click listener reads it as an AttendanceItem.
 */
public class AttendanceListItem extends AttendanceItem {
    public String date;
    public String dateData;
    public String inTime;
    public String outTime;
    public String correctedInTime;
    public String correctedOutTime;
    public String approverRemarks;
    public String activity;
    public String activityDescription;
    public String rectificationNumber;
    public String refCode;
}
