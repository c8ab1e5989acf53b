/*
 * Holds one row of the employee's leave lists as immutable strings, in the shape the list adapter
 * and the detail screens read. EmployeeListAdapter shows leaveType, fromDate, toDate and noDays,
 * and hides the "to" part when fromDate equals toDate.
 */
package app.leave.model;

/**
 * One row of the employee's leave lists (pending, approved, rejected and the cancellation tabs),
 * as the server's requestDetails array gives it. The list click handlers pass these fields on to
 * the detail screens.
 */
public final class LeaveEmployeeItem {
    public final String employeeCode;
    public final String employeeName;
    /**
     * Compared to toDate as plain strings in the list row, so the two must use the same format for
     * a single day to be recognised.
     */
    public final String fromDate;
    public final String toDate;
    public final String incidentDate;
    public final String reason;
    public final String requestId;
    /**
     * Shown as text as it is; no number is parsed from it here.
     */
    public final String noDays;
    public final String requestStatus;
    public final String leaveType;
    public final String cancelStatus;
    public final String requestDate;
    public final String leaveCode;
    public final String subject;
    public final String attachmentFile;
    public final String requestRejectRemark;
    public final String cancellationRejectRemark;
    public final String fromHalfDay;
    public final String toHalfDay;
    public final String dynamicView;
    public final String deletePending;

    /**
     * All 21 arguments are Strings taken by position, so a swap of two of them still compiles and
     * only shows up as wrong text on screen; callers must follow this exact order. The values are
     * stored as given, null included.
     */
    public LeaveEmployeeItem(String employeeCode, String employeeName, String fromDate, String toDate,
                             String incidentDate, String reason, String requestId, String noDays,
                             String requestStatus, String leaveType, String cancelStatus, String requestDate,
                             String leaveCode, String subject, String attachmentFile, String requestRejectRemark,
                             String cancellationRejectRemark, String fromHalfDay, String toHalfDay,
                             String dynamicView, String deletePending) {
        this.employeeCode = employeeCode;
        this.employeeName = employeeName;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.incidentDate = incidentDate;
        this.reason = reason;
        this.requestId = requestId;
        this.noDays = noDays;
        this.requestStatus = requestStatus;
        this.leaveType = leaveType;
        this.cancelStatus = cancelStatus;
        this.requestDate = requestDate;
        this.leaveCode = leaveCode;
        this.subject = subject;
        this.attachmentFile = attachmentFile;
        this.requestRejectRemark = requestRejectRemark;
        this.cancellationRejectRemark = cancellationRejectRemark;
        this.fromHalfDay = fromHalfDay;
        this.toHalfDay = toHalfDay;
        this.dynamicView = dynamicView;
        this.deletePending = deletePending;
    }
}
