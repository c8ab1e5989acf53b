package claim;

/**
 * A travel-desk request as its approver sees it: the employee, the trip (mode, sector, from,
 * date), its three approvers, and the texts of its list row.
 */
public class ApprovalDetail {
    public String claimId;
    public String employeeName;
    public String employeeCode;
    public String firstName;
    public String designation;
    public String department;
    public String workLevel;
    public String businessUnit;
    public String travelMode;
    public String sectorPlace;
    public String travelFrom;
    public String travelDate;
    public String level1Approver;
    public String level2Approver;
    public String level3Approver;
    public String requestType;
    public String reason;
    public String date;
    public String place;
    public String claimAmount;
}
