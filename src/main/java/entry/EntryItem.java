package entry;

/**
 * An entry of a claim line's breakdown: its description and value.
 */
public class EntryItem {
    public String description;
    public String value;
}
