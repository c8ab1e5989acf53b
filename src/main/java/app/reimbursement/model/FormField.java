package app.reimbursement.model;

/**
 * One attribute row of an ERS dynamic form, as the form definition response gives it. spec (also
 * read as data) is the "|"-separated attribute property: index 0 the attribute type, 1 the short
 * name, 9 the attribute id, 11 the label, 15 the control type, 16 the dropdown values.
 */
public final class FormField {
    public final String spec;
    public final String data;
    /** "V" for a row that takes part in validation. */
    public final String visibility;
    public final String formula;
    private final String value;
    public final String formulaResult;
    public final String selectedCode;
    public final String displayText;
    /** "|"-separated dropdown codes that switch on the place search with distance. */
    public final String validationValues;

    public FormField(String attributeProperty, String dataType, String rowNum, String formula, String value,
                     String formulaValue, String isFreeze, String freezeValue, String processedDropDown,
                     String selectedValue, String dbListSelectedText, String enableGmaps) {
        this.spec = attributeProperty;
        this.data = attributeProperty;
        this.visibility = dataType;
        this.formula = formula;
        this.value = value;
        this.formulaResult = formulaValue;
        this.selectedCode = selectedValue;
        this.displayText = dbListSelectedText;
        this.validationValues = enableGmaps;
    }

    public String getValue() {
        return value;
    }
}
