package model;

/**
 * One field of the travel expense form as the server describes it: data type, short name, list
 * texts and values, size, mandatory flag ("Y"), attribute id, caption, value and control type
 * ("LABEL", "TEXTBOX", "DATEPICKER", "DROPDOWN").
 */
public class FormAttribute {
    public String dataType;
    public String shortName;
    public String listText;
    public String listValue;
    public String size;
    public String mandatory;
    public String reimbAttributeId;
    public String description;
    public String value;
    public String controlType;
}
