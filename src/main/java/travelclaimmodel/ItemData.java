package travelclaimmodel;

/**
 * One expense row of an employee's travel claim lists; tapping it opens the employee's claim
 * details with these values.
 */
public class ItemData {
    public String expenseMasterId;
    public String claimId;
    public String expenseId;
    public String expenseHead;
    public String description;
}
