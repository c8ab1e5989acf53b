package expense;

/**
 * A travel entry of an expense claim: its ids, the places and the times of the journey, its
 * purpose and total.
 */
public class ExpenseItem {
    public String expenseId;
    public String claimId;
    public String trfEntryId;
    public String sectorId;
    public String fromPlace;
    public String toPlace;
    public String fromDate;
    public String fromTime;
    public String toDate;
    public String toTime;
    public String purpose;
    public String total;
}
