/*
 * Mutable label, value and hint strings, each null until assigned.
 */
package app.reimbursement.model;

public final class LabeledValues {

    public String label;

    public String value;

    public String hint;
}
