package app.payslip.model;

/**
 * One component row of the compensation plan form: a to g describe the value field (a the
 * component id, b the short code, c the label, d the control type "L", "T" or "DL", e the data
 * type, f the maximum length, g the comma-separated choices), h and i the annual and monthly
 * values, j the eligibility text and k to n the option field (control type, data type, value,
 * choices).
 */
public final class FieldEntry {
    public final String a, b, c, d, e, f, g, h, i, j, k, l, m, n;

    public FieldEntry(String a, String b, String c, String d, String e, String f, String g, String h,
                      String i, String j, String k, String l, String m, String n) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
