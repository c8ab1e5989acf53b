package app.common.data.model.travel.approval;

/**
 * One action an approver can take on a travel claim line; zeroAmountFlag "Y" sets the approved
 * amount to zero.
 */
public class ApprovalAction {
    public String displayText;
    public String statusCode;
    public String zeroAmountFlag;
}
