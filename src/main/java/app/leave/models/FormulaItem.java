package app.leave.models;

/**
 * A form field whose value comes from a formula: the field's name, the formula and the field's
 * descriptor parts.
 */
public final class FormulaItem {
    public final String fieldName;
    public final String formula;
    public final String[] parts;

    public FormulaItem(String fieldName, String formula, String[] parts) {
        this.fieldName = fieldName;
        this.formula = formula;
        this.parts = parts;
    }
}
