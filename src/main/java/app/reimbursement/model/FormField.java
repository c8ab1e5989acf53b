package app.reimbursement.model;

/**
 * One attribute row of an ERS dynamic form, as the form definition response gives it.
 * attributeProperty is the "|"-separated attribute property:
 * index 0 the attribute type, 1 the short name, 2 and 3 the dropdown codes and names, 9 the
 * attribute id, 11 the label, 15 the control type, 16 the dropdown values. isFreeze
 * "Y" limits the dropdown to the options not in freezeValue, plus the
 * current value.
 */
public final class FormField {
    public final String attributeProperty;
    /** The data type; "V" rows take part in validation, "I" and "N" are numbers. */
    public final String visibility;
    public final String formula;
    public final String value;
    public final String formulaValue;
    public final String isFreeze;
    public final String freezeValue;
    /** The processed dropdown list, comma-separated; empty when the options come from spec. */
    public final String listValues;
    public final String selectedValue;
    public final String displayText;
    /** "|"-separated dropdown codes that switch on the place search with distance. */
    public final String validationValues;

    public FormField(String attributeProperty, String dataType, String rowNum, String formula, String value,
                     String formulaValue, String isFreeze, String freezeValue, String processedDropDown,
                     String selectedValue, String dbListSelectedText, String enableGmaps) {
        this.attributeProperty = attributeProperty;
        this.visibility = dataType;
        this.formula = formula;
        this.value = value;
        this.formulaValue = formulaValue;
        this.isFreeze = isFreeze;
        this.freezeValue = freezeValue;
        this.listValues = processedDropDown;
        this.selectedValue = selectedValue;
        this.displayText = dbListSelectedText;
        this.validationValues = enableGmaps;
    }

    public String getValue() {
        return value;
    }

    /** The value to show while the row has none: its selected value. */
    public String getDefaultValue() {
        return selectedValue;
    }
}
