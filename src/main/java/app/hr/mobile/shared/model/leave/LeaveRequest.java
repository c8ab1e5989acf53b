package app.hr.mobile.shared.model.leave;

/**
 * One leave request of the approver's pending list: leave type, dates, leaves and days.
 */
public final class LeaveRequest {
    public String leaveType;
    public String fromDate;
    public String toDate;
    public String leaves;
    public String noOfDays;
}
