package model;

/**
 * A server-side validation of a form: its formula and the message shown when it fails.
 */
public final class FormulaItem {
    public final String formula;
    public final String message;

    public FormulaItem(String formula, String message) {
        this.formula = formula;
        this.message = message;
    }
}
