package core.shared.data.common.model.attendance;

/**
 * An employee that an approver can pick in the attendance employee search.
 */
public final class Employee {
    public String employeeCode;
    public String employeeName;
    public String department;
    public String designation;

    /** The text the search matches: code, name, department and designation. */
    @Override
    public String toString() {
        return employeeCode + " " + employeeName + " " + department + " " + designation;
    }
}
