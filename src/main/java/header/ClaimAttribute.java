package header;

/**
 * An attribute of an expense claim line: its property string ("|"-separated, as the server sends
 * it) and its value.
 */
public class ClaimAttribute {
    public String property;
    public String value;
}
