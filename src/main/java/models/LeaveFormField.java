package models;

/**
 * One configurable control of the leave request form (top or bottom layout), as the leave
 * configuration response describes it: the attribute it posts, whether it depends on the
 * sub-category, its short code, control type ("DDl", "Date", text ...), caption, whether it is
 * mandatory, the largest upload size in KB, and the attribute that is cleared when it changes.
 */
public final class LeaveFormField {
    public final String attributeCode;
    public final String conditional;
    public final String shortCode;
    public final String controlType;
    public final String label;
    public final String mandatory;
    public final long maxSize;
    public final String resetTarget;

    public LeaveFormField(String attributeCode, String conditional, String shortCode, String controlType,
                          String label, String mandatory, long maxSize, String resetTarget) {
        this.attributeCode = attributeCode;
        this.conditional = conditional;
        this.shortCode = shortCode;
        this.controlType = controlType;
        this.label = label;
        this.mandatory = mandatory;
        this.maxSize = maxSize;
        this.resetTarget = resetTarget;
    }
}
