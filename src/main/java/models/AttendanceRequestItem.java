package models;

import app.calendar.model.ApproverAttendanceItem;

/**
 * One request of the reporting manager's attendance approval list; the list's click listener
 * reads it as an ApproverAttendanceItem.
 */
public class AttendanceRequestItem extends ApproverAttendanceItem {
    public String key;
    public String requestId;
    public String inTime;
    public String outTime;
}
