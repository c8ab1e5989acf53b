/*
 * Mutable key and value strings, null until assigned; identity equality.
 */
package app.reimbursement.model;

public final class KeyValuePair {
    public String key;

    public String value;
}
