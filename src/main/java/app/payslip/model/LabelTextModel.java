/*
 * Mutable label and text string pair with default Object identity equality.
 */
package app.payslip.model;

public final class LabelTextModel {

    public String label;
    public String text;
}
