package model;

/**
 * One row of the travel drop-down chooser: the id handed back and the name shown.
 */
public class DropDownOption {
    public String id;
    public String name;
}
