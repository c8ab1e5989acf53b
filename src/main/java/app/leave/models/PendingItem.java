/*
 * Mutable key and value pair whose only getter returns the value.
 */
package app.leave.models;

public final class PendingItem {
    public String key;
    public String value;

    public final String getValue() {
        return this.value;
    }
}
