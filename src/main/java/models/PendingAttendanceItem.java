package models;

import app.calendar.model.AttendanceItem;

/**
 * One row of the employee's pending attendance lists: the row texts of the pending-for-approval
 * list (title, fromDate, toDate, badgeText) and the times and flags that the saved list hands to
 * the edit screen.
 */
public class PendingAttendanceItem extends AttendanceItem {
    public String title;
    public String fromDate;
    public String toDate;
    public String badgeText;
    public String fromDateIntime;
    public String toDateOuttime;
    public String intime;
    public String outtime;
    public String actualIntime;
    public String actualOuttime;
    public String workedHours;
    public String finalApproverRemarks;
    public String shiftChange;
    public String activityType;
}
