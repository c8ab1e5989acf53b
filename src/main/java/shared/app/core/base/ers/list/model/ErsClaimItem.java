package shared.app.core.base.ers.list.model;

/**
 * One claim row of the employee's ERS lists: the expense header, claim number, claim date, travel
 * request number ("" for a claim without one) and the short type shown in the row's badge.
 */
public class ErsClaimItem {
    public String expenseHeader;
    public String claimNo;
    public String date;
    public String trfNo;
    public String typeShort;
}
