package app.model6;

/**
 * A form field's current value under its short name, or a formula to evaluate for an attribute.
 * For a formula, sourceText keeps the formula as configured, with the
 * "[NAME]" placeholders, while formula gets the field values substituted in.
 */
public final class FormulaItem {
    public String name;
    public String value;
    public String formula;
    public String sourceText;
    public String attributeId;

    public FormulaItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public FormulaItem(String name, String formula, String sourceText, String attributeId) {
        this.name = name;
        this.formula = formula;
        this.sourceText = sourceText;
        this.attributeId = attributeId;
    }
}
