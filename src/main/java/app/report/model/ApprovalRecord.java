package app.report.model;

/**
 * A hotel-desk booking awaiting or past its approval: the employee, the trip (mode, sector, from,
 * date) and its three approvers, and the texts of its list row.
 */
public class ApprovalRecord {
    public String claimId;
    public String employeeName;
    public String employeeCode;
    public String firstName;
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
    public String date;
    public String taskType;
    public String place;
}
