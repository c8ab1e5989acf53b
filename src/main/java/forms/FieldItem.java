package forms;

/**
 * One field of a form: its '¥'-separated descriptor (details reads the same).
 */
public final class FieldItem {
    public final String definition;
    public final String details;

    public FieldItem(String definition) {
        this.definition = definition;
        this.details = definition;
    }
}
