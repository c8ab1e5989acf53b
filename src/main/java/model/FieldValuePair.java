package model;

/**
 * One stored row entry: a label and the value entered for it.
 */
public final class FieldValuePair {
    public final String label;
    public final String value;

    public FieldValuePair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
