package model;

import java.util.ArrayList;

/**
 * One row of a form list: up to three lines of text, the default text of its first column, and
 * the title and rows of its detail popup.
 */
public final class FormRecord {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String defaultText;
    public String title;
    public ArrayList items;
}
