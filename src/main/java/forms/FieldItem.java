package forms;

/**
 * One field of a form: its '¥'-separated descriptor.
 */
public final class FieldItem {
    public final String definition;

    public FieldItem(String definition) {
        this.definition = definition;
    }
}
