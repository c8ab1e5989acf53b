package app.calendar.model;

/**
 * An attendance correction as its approver sees it: the employee, the day, the actual, corrected
 * and approved times, the correction's type, level and codes, the shift and activity, and the
 * texts of its list row.
 */
public class ApproverAttendanceItem {
    public String employeeId;
    public String employeeName;
    public String employeeCode;
    public String attendanceDate;
    public String inOutTime;
    public String actualInTime;
    public String approvedInTime;
    public String approvedOutTime;
    public String correctionType;
    public String level;
    public String refId;
    public String regReqId;
    public String rectificationCode;
    public String remarks;
    public String shiftName;
    public String activityId;
    public String activityName;
    public String primaryText;
    public String secondaryText;
    public String badgeText;
}
