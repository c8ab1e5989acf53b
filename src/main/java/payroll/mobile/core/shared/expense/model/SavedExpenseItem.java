package payroll.mobile.core.shared.expense.model;

/**
 * One saved expense entry of a claim: its entry, expense and claim ids, expense and claim headers,
 * and up to five attached files (name with path; an unused slot holds "").
 */
public class SavedExpenseItem {
    public String entryId;
    public String expenseId;
    public String claimId;
    public String expenseHeader;
    public String claimHeader;
    public String fileName1, fileName2, fileName3, fileName4, fileName5;
    public String filePath1, filePath2, filePath3, filePath4, filePath5;
}
