package app.calendar.model;

/**
 * An employee's attendance correction request for one day: the actual and corrected in and out
 * times, the correction type and codes, the remarks, the shift and activity, and the request's
 * status.
 */
public class AttendanceItem {
    public String attendanceDate;
    public String actualInTime;
    public String actualOutTime;
    public String rectificationType;
    public String correctionInTime;
    public String correctionOutTime;
    public String remarks;
    public String employeeRemarks;
    public String status;
    public String shiftId;
    public String shiftName;
    public String rectificationCode;
    public String rectificationId;
    public String requestId;
    public String activityId;
    public String activityName;
}
