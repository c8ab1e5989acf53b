/*
 * An immutable entry holding a profile key, label and value. The id argument is accepted but not
 * stored.
 */
package app.profile.model;

public final class ProfileRecord {
    public final String key;
    public final String label;
    public final String value;

    public ProfileRecord(String id, String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
