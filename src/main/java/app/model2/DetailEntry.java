package app.model2;

/**
 * A line of an expandable detail list: its label and value.
 */
public class DetailEntry {
    public String label;
    public String value;
}
