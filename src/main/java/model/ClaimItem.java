package model;

/**
 * One row of the pending travel-request list, in the order the reply's keys are read: a the
 * request id (n_TRF_ID), b the travel description, c from, d to, e the short display text, f the
 * approval status, g the request date, h the block id, i the employee code, j the employee name
 * and k the return flag (enableReturn).
 */
public class ClaimItem {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;

    public ClaimItem(String a, String b, String c, String d, String e, String f, String g, String h, String i,
                     String j, String k) {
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
    }
}
