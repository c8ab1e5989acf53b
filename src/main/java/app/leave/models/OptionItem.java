package app.leave.models;

/**
 * One choice of a form drop-down: the label shown, the value sent and the parent value it
 * belongs to ("" for none). text, code and group name the same three for the callers that read
 * them so.
 */
public final class OptionItem {
    public final String label;
    public final String value;
    public final String parent;
    public final String text;
    public final String code;
    public final String group;

    public OptionItem(String label, String value, String parent) {
        this.label = label;
        this.value = value;
        this.parent = parent;
        this.text = label;
        this.code = value;
        this.group = parent;
    }
}
