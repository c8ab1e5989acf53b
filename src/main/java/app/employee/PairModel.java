/*
 * Mutable key and value string pair, both null until assigned.
 */
package app.employee;

public final class PairModel {
    public String key;
    public String value;
}
