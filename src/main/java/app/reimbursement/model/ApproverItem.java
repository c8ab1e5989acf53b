package app.reimbursement.model;

/**
 * One approver that can be picked for a level of an ERS claim's approval chain.
 */
public final class ApproverItem {
    public final String approverName;
    public final String approverId;

    public ApproverItem(String approverName, String approverId) {
        this.approverName = approverName;
        this.approverId = approverId;
    }
}
