package app.model2;

/**
 * One choice of a dropdown row, read from "key|label" or, for age dropdowns, "key|label|value":
 * key is the text shown, label the code that is saved and value the choice's limit.
 */
public final class ComponentOption {
    public String key;
    public String label;
    public String value;
}
