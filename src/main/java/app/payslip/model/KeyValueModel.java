/*
 * Mutable key and value string pair with default Object identity equality.
 */
package app.payslip.model;

public final class KeyValueModel {

    public String key;
    public String value;
}
