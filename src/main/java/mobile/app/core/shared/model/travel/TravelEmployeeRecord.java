package mobile.app.core.shared.model.travel;

/**
 * A travel request on the employee's pending list: TRF id, code and description, employee, date
 * and status.
 */
public class TravelEmployeeRecord {
    public String trfId;
    public String shortCode;
    public String trfDescription;
    public String empCode;
    public String empName;
    public String date;
    public String status;
}
