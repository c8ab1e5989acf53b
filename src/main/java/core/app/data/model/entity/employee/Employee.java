package core.app.data.model.entity.employee;

/**
 * An employee that an approver can pick in the employee search.
 */
public final class Employee {
    public String code;
    public String name;
    public String department;
    public String designation;

    /** The text the search matches: code, name, department and designation. */
    @Override
    public String toString() {
        return code + " " + name + " " + department + " " + designation;
    }
}
