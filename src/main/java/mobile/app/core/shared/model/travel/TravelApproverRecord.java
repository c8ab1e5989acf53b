package mobile.app.core.shared.model.travel;

/**
 * A travel request on the approver's pending list: claim id, code, employee, date and status.
 */
public class TravelApproverRecord {
    public String claimId;
    public String shortCode;
    public String empId;
    public String empName;
    public String date;
    public String status;
}
