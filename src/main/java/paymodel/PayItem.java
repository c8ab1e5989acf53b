package paymodel;

/**
 * A pay period to choose from: its key as "month|year", its code, and whether its payslip may be
 * acted on ("Y").
 */
public final class PayItem {
    public final String periodKey;
    public final String code;
    public final String enabledFlag;

    public PayItem(String periodKey, String code, String enabledFlag) {
        this.periodKey = periodKey;
        this.code = code;
        this.enabledFlag = enabledFlag;
    }
}
