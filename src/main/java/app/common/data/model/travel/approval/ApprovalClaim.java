package app.common.data.model.travel.approval;

import java.util.ArrayList;

/**
 * One expense line of a travel claim under approval, with its breakdown.
 */
public class ApprovalClaim {
    public String serialNo;
    public String expenseHeader;
    public String claimAmount;
    public String approvedAmount;
    public String prepareStatus;
    public String remarks;
    public ArrayList<ClaimDetail> details;
}
