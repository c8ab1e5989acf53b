/*
 * Mutable holder of five public string fields, null until assigned.
 */
package app.employee;

public final class FieldsModel {
    public String code;
    public String description;
    public String name;
    public String status;
    public String type;
}
