package app.travel.approval.model;

/**
 * One sector of a travel request on the travel desk's pending list: the employee, the claim and
 * sector ids, the travel mode, place, date and final-submit flag, and the TRF and actual amounts.
 */
public class TravelApprovalItem {
    public String empCode;
    public String empName;
    public String designation;
    public String claimId;
    public String travelMode;
    public String travelPlace;
    public String travelDate;
    public String travelFor;
    public String actualAmount;
    public String employeeId;
    public String sectorId;
    public String trfAmount;
}
