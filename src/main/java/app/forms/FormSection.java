package app.forms;

import java.util.ArrayList;

/**
 * A section of the info store edit form: its controls, in the order the server sends them.
 */
public final class FormSection {
    public ArrayList<FieldData> fields;
}
