/*
 * Immutable holder for one form field's key, title, current value and full split descriptor, as
 * queued by ResponseHandler for dropdown formula processing.
 */
package app.infostore.handlers;

public final class FormFieldValue {
    public final String fieldName;
    public final String fieldTitle;
    public final String[] fieldParts;
    public final String fieldValue;

    public FormFieldValue(String fieldName, String fieldTitle, String fieldValue, String[] fieldParts) {
        this.fieldName = fieldName;
        this.fieldTitle = fieldTitle;
        this.fieldParts = fieldParts;
        this.fieldValue = fieldValue;
    }
}
