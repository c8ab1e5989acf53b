/*
 * Mutable holder of a single string, which starts null until assigned.
 */
package app.employee;

public final class ValueModel {
    public String value;
}
