/*
 * Plain holder of four public strings, read and written directly.
 */
package app.model;

public class FieldSet {
    public String code;
    public String name;
    public String note;
    public String region;
}
