package model;

/**
 * A choice of a drop-down list: the text shown (label) and the code stored for it (value).
 */
public class ChoiceItem {
    public String label;
    public String value;

    public ChoiceItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
