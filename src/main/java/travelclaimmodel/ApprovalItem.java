package travelclaimmodel;

/**
 * One travel claim row of an approver's request lists; tapping it opens the approver's claim
 * details with these values.
 */
public class ApprovalItem {
    public String empCode;
    public String empName;
    public String departmentName;
    public String workLevel;
    public String businessUnit;
    public String employeeId;
    public String expenseId;
    public String claimId;
    public String claim;
    public String expenseHead;
    public String travelStartDate;
    public String trfDate;
    public String amount;
    public String description;
    public String claimStatus;
}
