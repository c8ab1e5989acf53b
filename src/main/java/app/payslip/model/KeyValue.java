package app.payslip.model;

/**
 * One choice of a plan form drop-down: the text shown and the value sent.
 */
public final class KeyValue {
    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
