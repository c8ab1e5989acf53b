package hr.mobile.client.core.travel.approval.desk;

/**
 * A travel request on a desk's pending list: TRF number, employee, travel mode, places, dates and
 * approver.
 */
public class TravelApprovalSummary {
    public String trfNo;
    public String employeeName;
    public String employeeCode;
    public String travelMode;
    public String fromToPlace;
    public String fromToDate;
    public String approverName;
}
