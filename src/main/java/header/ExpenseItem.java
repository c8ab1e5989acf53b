package header;

/**
 * An expense claim in an approver's list: the claim and its travel request, the employee, the
 * claim number, date, type and amount, and its approval status and action.
 */
public class ExpenseItem {
    public String claimId;
    public String employeeId;
    public String trfClaimID;
    public String employeeCode;
    public String employeeName;
    public String grade;
    public String department;
    public String claimNo;
    public String submissionDate;
    public String expenseType;
    public String claimAmount;
    public String approvalStatus;
    public String action;
    public String shortDesc;

    public ExpenseItem(String claimId, String employeeId, String trfClaimID, String employeeCode, String employeeName,
                       String grade, String department, String claimNo, String submissionDate, String expenseType,
                       String claimAmount, String approvalStatus, String action, String shortDesc) {
        this.claimId = claimId;
        this.employeeId = employeeId;
        this.trfClaimID = trfClaimID;
        this.employeeCode = employeeCode;
        this.employeeName = employeeName;
        this.grade = grade;
        this.department = department;
        this.claimNo = claimNo;
        this.submissionDate = submissionDate;
        this.expenseType = expenseType;
        this.claimAmount = claimAmount;
        this.approvalStatus = approvalStatus;
        this.action = action;
        this.shortDesc = shortDesc;
    }
}
