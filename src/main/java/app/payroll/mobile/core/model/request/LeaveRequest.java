package app.payroll.mobile.core.model.request;

/**
 * One leave cancellation awaiting the approver: leave applied for, first and last date, leaves and
 * number of days.
 */
public final class LeaveRequest {
    public String leaveApplication;
    public String dateFrom;
    public String toDates;
    public String textLeaves;
    public String noOfDays;
}
