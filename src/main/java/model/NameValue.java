package model;

/**
 * A field's name and its current value, for putting values into a formula.
 */
public final class NameValue {
    public final String name;
    public final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
