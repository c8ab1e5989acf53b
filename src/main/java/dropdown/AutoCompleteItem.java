package dropdown;

/**
 * A choice of a lookup list: the text shown (label) and the value sent for it.
 */
public class AutoCompleteItem {
    public String label;
    public String value;

    public AutoCompleteItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
