package app.payslip.model;

/**
 * One row of the employee details block: the key of the value in the employee's data (column)
 * and the text shown beside it (label). The server's id, format, status and order are sent with
 * the row but not kept.
 */
public final class EmployeeHeader {
    public String column;
    public String label;

    public EmployeeHeader() {
    }

    public EmployeeHeader(String id, String formatId, String column, String label, String status, String orderBy) {
        this.column = column;
        this.label = label;
    }
}
