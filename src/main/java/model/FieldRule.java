package model;

/**
 * A form field whose value is computed: its name, its formula over other fields ("[NAME]" tokens)
 * and the field's whole definition, split at "¥".
 */
public class FieldRule {
    public final String fieldName;
    public final String formula;
    public final String[] fieldParts;

    public FieldRule(String fieldName, String formula, String[] fieldParts) {
        this.fieldName = fieldName;
        this.formula = formula;
        this.fieldParts = fieldParts;
    }
}
