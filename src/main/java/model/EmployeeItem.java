package model;

/**
 * An employee as the search and group screens list one: id, code and name. The attendance search
 * keeps the text it shows (primary) and the text it searches (secondary).
 */
public class EmployeeItem {
    public String employeeId;
    public String employeeCode;
    public String employeeName;
    public String primary;
    public String secondary;

    public EmployeeItem(String employeeId, String employeeCode, String employeeName) {
        this.employeeId = employeeId;
        this.employeeCode = employeeCode;
        this.employeeName = employeeName;
    }

    /** The text the employee search filters on. */
    @Override
    public String toString() {
        return employeeName + " " + employeeCode;
    }
}
