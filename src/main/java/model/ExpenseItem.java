package model;

/**
 * A travel type of the travel request form: its expense id, short name and expense master id. The
 * type picker also reads a travel type and TRF number from it.
 */
public class ExpenseItem {
    public String expenseId;
    public String shortName;
    public String expenseMasterId;
    public String travelType;
    public String trfNumber;
}
