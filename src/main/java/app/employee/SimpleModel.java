/*
 * Mutable holder of one string value, null until it is assigned.
 */
package app.employee;

public final class SimpleModel {
    public String value;
}
