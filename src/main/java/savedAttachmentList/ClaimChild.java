/*
 * Holds one claim of a reimbursement component as thirteen public strings. The constructor sets
 * them in its parameter order, and they stay open to change afterwards. Nothing is parsed or
 * checked, so dates, flags and counts stay as the text they arrived in.
 */
package savedAttachmentList;

/**
 * One claim of a reimbursement component, as the claim list reply gives it in s_ClaimDetails.
 */
public class ClaimChild {
    public String claimId;
    public String billCount;
    public String componentId;
    public String shortCode;
    public String fromDate;
    public String toDate;
    public String activeFlag;
    public String type;
    public String leaveFrom;
    public String leaveTo;
    public String travelId;
    public String componentType;
    public String status;

    /**
     * Each argument is stored as given, null included. Neighbours such as fromDate/toDate and
     * leaveFrom/leaveTo share a type, so passing them swapped still compiles and silently mixes
     * the fields.
     */
    public ClaimChild(String claimId, String billCount, String componentId, String shortCode, String fromDate,
                      String toDate, String activeFlag, String type, String leaveFrom, String leaveTo,
                      String travelId, String componentType, String status) {
        this.claimId = claimId;
        this.billCount = billCount;
        this.componentId = componentId;
        this.shortCode = shortCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.activeFlag = activeFlag;
        this.type = type;
        this.leaveFrom = leaveFrom;
        this.leaveTo = leaveTo;
        this.travelId = travelId;
        this.componentType = componentType;
        this.status = status;
    }
}
