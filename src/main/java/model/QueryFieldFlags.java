package model;

/**
 * Which fields of the new help desk query form are shown: "Y" shows the field.
 */
public final class QueryFieldFlags {
    public String category;
    public String type;
    public String details;
    public String priority;
    public String subject;
}
