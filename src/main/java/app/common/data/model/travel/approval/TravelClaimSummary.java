package app.common.data.model.travel.approval;

/**
 * A travel claim on the approver's pending list: claim number, date, employee, travel header,
 * expense type and amount.
 */
public class TravelClaimSummary {
    public String claimNo;
    public String date;
    public String employeeName;
    public String travelHeader;
    public String expenseType;
    public String amount;
}
