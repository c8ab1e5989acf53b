package app.forms;

import model.FieldRule;

/**
 * A computed field of the info store edit form, as the form loader records it: the screen reads
 * these as field rules.
 */
public final class FormRule extends FieldRule {
    public FormRule(String fieldName, String formula, String[] fieldParts) {
        super(fieldName, formula, fieldParts);
    }
}
