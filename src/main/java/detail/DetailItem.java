package detail;

/**
 * A line of an employee's directory details: the attribute and its value.
 */
public class DetailItem {
    public String label;
    public String value;
}
