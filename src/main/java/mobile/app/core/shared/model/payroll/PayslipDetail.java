package mobile.app.core.shared.model.payroll;

/**
 * One label and value line of the payslip's employee details.
 */
public final class PayslipDetail {
    public String label;
    public String value;
}
