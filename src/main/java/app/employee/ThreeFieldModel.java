/*
 * Mutable holder of code, name and type strings, null until set.
 */
package app.employee;

public final class ThreeFieldModel {
    public String code;
    public String name;
    public String type;
}
