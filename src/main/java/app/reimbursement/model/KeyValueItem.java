package app.reimbursement.model;

/**
 * A label and its value, as shown in the rows of a claim's details.
 */
public final class KeyValueItem {
    public final String key;
    public final String value;

    public KeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
