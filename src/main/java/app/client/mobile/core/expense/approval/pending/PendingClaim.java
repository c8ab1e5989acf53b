package app.client.mobile.core.expense.approval.pending;

/**
 * A claim in the approver's pending list: its title (shown in the row's badge), code, number,
 * period, the employee's name and the claimed amount.
 */
public class PendingClaim {
    public String claimTitle;
    public String claimCode;
    public String claimNumber;
    public String period;
    public String name;
    public String claimAmount;
}
