package app.cache;

/**
 * One pay date of the reimbursement search, as the server sends it (its value field).
 */
public final class PayDateItem {
    public String payDate;
}
