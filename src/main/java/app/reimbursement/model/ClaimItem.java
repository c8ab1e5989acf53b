package app.reimbursement.model;

/**
 * One claim of the employee's ERS lists (saved, pending, approved/rejected), as the dashboard
 * response gives it.
 */
public final class ClaimItem {
    public String shortDisplayName;
    public String expenseMasterId;
    public String claimNo;
    public String claimHeader;
    public String expenseHeader;
    public String total;
    public String approvalStatus;
    /** The travel request claim id, handed on as expenseId when a travel claim opens. */
    public String expenseId;
    public String clearanceStatus;
    public String providerRemarks;
    public String approvedAmount;
    public String rejectedAmount;
    public String approvedDate;
    public String approverRemarks;
    public String submitDate;
    public String claimDate;
    /** "Y" for a claim raised against a travel request, "N" otherwise. */
    public String trfFlag;
    /** The travel request's description, the title of its dashboard. */
    public String menuTitle;

    public ClaimItem(String shortDisplayName, String expenseMasterId, String claimNo, String claimHeader,
                     String expenseHeader, String total, String approvalStatus, String trfClaimId,
                     String clearanceStatus, String providerRemarks, String approvedAmount,
                     String rejectedAmount, String approvedDate, String approverRemarks, String submitDate,
                     String claimDate, String trfFlag, String trfDescription) {
        this.shortDisplayName = shortDisplayName;
        this.expenseMasterId = expenseMasterId;
        this.claimNo = claimNo;
        this.claimHeader = claimHeader;
        this.expenseHeader = expenseHeader;
        this.total = total;
        this.approvalStatus = approvalStatus;
        this.expenseId = trfClaimId;
        this.clearanceStatus = clearanceStatus;
        this.providerRemarks = providerRemarks;
        this.approvedAmount = approvedAmount;
        this.rejectedAmount = rejectedAmount;
        this.approvedDate = approvedDate;
        this.approverRemarks = approverRemarks;
        this.submitDate = submitDate;
        this.claimDate = claimDate;
        this.trfFlag = trfFlag;
        this.menuTitle = trfDescription;
    }
}
