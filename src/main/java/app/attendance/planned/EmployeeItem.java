package app.attendance.planned;

/**
 * One row of the approver's employee search on the overtime and planned OT screens: the employee
 * code with the date, hours and status of the request.
 */
public final class EmployeeItem {
    public String employeeCode;
    public String date;
    public String hours;
    public String status;

    public EmployeeItem(String employeeCode, String date, String hours, String status) {
        this.employeeCode = employeeCode;
        this.date = date;
        this.hours = hours;
        this.status = status;
    }

    /** The text the search filters on. */
    @Override
    public String toString() {
        return employeeCode + " " + date + " " + hours + " " + status;
    }
}
