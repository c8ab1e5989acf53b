package app.payslip.model;

/**
 * Header settings of the compensation plan form: the flags a to e ("Y" or "N") say which header
 * columns show (pay element, eligibility, annual, monthly, complan value), and f to i hold their
 * texts (eligibility, annual, monthly, complan value).
 */
public final class FormSettings {
    public final String a, b, c, d, e, f, g, h, i;

    public FormSettings(String a, String b, String c, String d, String e, String f, String g, String h, String i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
