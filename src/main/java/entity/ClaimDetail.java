package entity;

/**
 * One claim of the reimbursement claim list reply (s_ClaimDetails), as kept in the list screen's
 * headers.
 */
public class ClaimDetail {
    public String billCount;
    public String viewEdit;
    public String action;
    public String status;
    public String employeeId;
    public String toDate;
    public String componentId;
    public String type;
    public String leaveFrom;
    public String travelId;
    public String componentType;
}
