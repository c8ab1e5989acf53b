package app.payslip.model;

/**
 * One choice of a plan form drop-down: the text shown and the value sent.
 */
public final class KeyValue {
    public final String key;
    public final String value;
    /** key and value under the names the compensation plan list adapter reads. */
    public final String item_ref, item_type;

    public KeyValue(String key, String value) {
        this.key = item_ref = key;
        this.value = item_type = value;
    }
}
