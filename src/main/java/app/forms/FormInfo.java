package app.forms;

/**
 * A form of the info store edit screen, as the form list gives it: its id and its name.
 */
public final class FormInfo {
    public String formId;
    public String formName;
}
