package app.mobile.shared.lib.model.travel;

/**
 * A travel claim waiting for the employee's submit: TRF number, expense type and total.
 */
public class PendingClaimItem {
    public String trfNo;
    public String expenseType;
    public String total;
}
