package app.payslip.model;

/**
 * One component row of the compensation plan form: a to g describe the value field (a the
 * component id, b the short code, c the label, d the control type "L", "T" or "DL", e the data
 * type, f the maximum length, g the comma-separated choices), h and i the annual and monthly
 * values, j the eligibility text and k to n the option field (control type, data type, value,
 * choices). key, shortName, valueType and optionType name a, b, d and k for the callers that
 * read them so; the compensation plan list adapter reads the fields under the names after them.
 */
public final class FieldEntry {
    public final String a, b, c, d, e, f, g, h, i, j, k, l, m, n;
    public final String key, shortName, valueType, optionType;
    public final String code, name, annualFieldType, dataType, maxLength, annualOptions, annualValue, monthlyValue,
            eligibility, complanFieldType, complanValueType, complanValue, complanOptions;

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
        this.key = a;
        this.shortName = b;
        this.valueType = d;
        this.optionType = k;
        this.code = a;
        this.name = c;
        this.annualFieldType = d;
        this.dataType = e;
        this.maxLength = f;
        this.annualOptions = g;
        this.annualValue = h;
        this.monthlyValue = i;
        this.eligibility = j;
        this.complanFieldType = k;
        this.complanValueType = l;
        this.complanValue = m;
        this.complanOptions = n;
    }
}
