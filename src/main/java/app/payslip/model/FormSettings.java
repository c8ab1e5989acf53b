package app.payslip.model;

/**
 * Header settings of the compensation plan form: the flags a to e ("Y" or "N") say which header
 * columns show, and f to i hold their texts. The compensation plan list adapter reads them under
 * the names below.
 */
public final class FormSettings {
    public final String a, b, c, d, e, f, g, h, i;
    public final String showPayElement, showEligibility, showAnnual, showMonthly, showComplanValue, eligibilityLabel,
            annualLabel, monthlyLabel, complanValueLabel;

    public FormSettings(String a, String b, String c, String d, String e, String f, String g, String h, String i) {
        this.a = showPayElement = a;
        this.b = showEligibility = b;
        this.c = showAnnual = c;
        this.d = showMonthly = d;
        this.e = showComplanValue = e;
        this.f = eligibilityLabel = f;
        this.g = annualLabel = g;
        this.h = monthlyLabel = h;
        this.i = complanValueLabel = i;
    }
}
