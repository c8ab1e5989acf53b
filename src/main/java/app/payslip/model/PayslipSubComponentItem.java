package app.payslip.model;

/**
 * One line under a payslip component group: the component's name and its amount.
 */
public final class PayslipSubComponentItem {
    public final String component;
    public final String amount;

    public PayslipSubComponentItem(String component, String amount) {
        this.component = component;
        this.amount = amount;
    }
}
