package model;

/**
 * One choice of a form drop-down: its code, its label and whether it excludes the others ("Y").
 */
public final class FormOption {
    public String code;
    public String label;
    public String exclusive;
}
