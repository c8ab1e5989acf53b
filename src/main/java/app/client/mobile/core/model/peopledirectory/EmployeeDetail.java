package app.client.mobile.core.model.peopledirectory;

/**
 * A line of an employee's directory card: the attribute, its value and its place in the card.
 */
public class EmployeeDetail {
    public String attribute;
    public String value;
    public String displayOrder;

    public EmployeeDetail(String attribute, String value, String displayOrder) {
        this.attribute = attribute;
        this.value = value;
        this.displayOrder = displayOrder;
    }
}
