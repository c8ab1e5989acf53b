package model;

/**
 * One approver action of a travel request: the text shown, the status code sent and its reset value.
 */
public class CodeItem {
    public String displayText;
    public String displayValue;
    public String resetValue;
}
