package leave;

/**
 * A leave request in an approver's list: the employee, the leave type, when it was applied for,
 * the days taken and its status.
 */
public class ApprovalItem {
    public String employeeName;
    public String employeeCode;
    public String leaveType;
    public String applyDate;
    public String consumed;
    public String statusDescription;
}
