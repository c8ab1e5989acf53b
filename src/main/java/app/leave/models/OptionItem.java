package app.leave.models;

/**
 * One choice of a form drop-down: the label shown, the value sent and the parent value it
 * belongs to ("" for none).
 */
public final class OptionItem {
    public final String label;
    public final String value;
    public final String parent;

    public OptionItem(String label, String value, String parent) {
        this.label = label;
        this.value = value;
        this.parent = parent;
    }
}
