package app.model2;

/**
 * A sub-component of a tax computation group: its description and total.
 */
public class ChildEntry {
    public String description;
    public String total;
}
