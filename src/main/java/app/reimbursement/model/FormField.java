package app.reimbursement.model;

/**
 * One attribute row of an ERS dynamic form, as the form definition response gives it. The form
 * screens read the same values under different names, so each is kept under each of them.
 * attributeProperty (spec, data, definition, reportId) is the "|"-separated attribute property:
 * index 0 the attribute type, 1 the short name, 2 and 3 the dropdown codes and names, 9 the
 * attribute id, 11 the label, 15 the control type, 16 the dropdown values. isFreeze
 * (listDateCheck) "Y" limits the dropdown to the options not in freezeValue (defVal), plus the
 * current value.
 */
public final class FormField {
    public final String attributeProperty;
    public final String spec;
    public final String data;
    public final String definition;
    public final String reportId;
    /** The data type; "V" rows take part in validation, "I" and "N" are numbers. */
    public final String visibility;
    public final String kind;
    public final String attributeType;
    public final String formula;
    public final String value;
    public final String keyValue;
    public final String formulaResult;
    public final String formulaValue;
    public final String isFreeze;
    public final String listDateCheck;
    public final String freezeValue;
    public final String defVal;
    /** The processed dropdown list, comma-separated; empty when the options come from spec. */
    public final String listValues;
    public final String optionSource;
    public final String selectedCode;
    public final String selectedValue;
    public final String displayText;
    /** "|"-separated dropdown codes that switch on the place search with distance. */
    public final String validationValues;

    public FormField(String attributeProperty, String dataType, String rowNum, String formula, String value,
                     String formulaValue, String isFreeze, String freezeValue, String processedDropDown,
                     String selectedValue, String dbListSelectedText, String enableGmaps) {
        this.attributeProperty = attributeProperty;
        this.spec = attributeProperty;
        this.data = attributeProperty;
        this.definition = attributeProperty;
        this.reportId = attributeProperty;
        this.visibility = dataType;
        this.kind = dataType;
        this.attributeType = dataType;
        this.formula = formula;
        this.value = value;
        this.keyValue = value;
        this.formulaResult = formulaValue;
        this.formulaValue = formulaValue;
        this.isFreeze = isFreeze;
        this.listDateCheck = isFreeze;
        this.freezeValue = freezeValue;
        this.defVal = freezeValue;
        this.listValues = processedDropDown;
        this.optionSource = processedDropDown;
        this.selectedCode = selectedValue;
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
