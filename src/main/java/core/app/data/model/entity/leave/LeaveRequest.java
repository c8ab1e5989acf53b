package core.app.data.model.entity.leave;

/**
 * One leave request of the employee's pending list: leave code and name, dates, total and days.
 */
public final class LeaveRequest {
    public String code;
    public String leaveName;
    public String fromDate;
    public String toDate;
    public String total;
    public String noOfDays;
}
