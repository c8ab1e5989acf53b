package app.reimbursement.model;

/**
 * One level of a claim's approval trail: the approver, their work level and designation, the
 * dates the claim reached and left them, and their decision.
 */
public final class ApproverRow {
    public String approverName;
    public String workLevel;
    public String designation;
    public String submittedDate;
    public String approvedDate;
    public String approvalStatus;
}
