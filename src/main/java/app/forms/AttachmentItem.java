package app.forms;

/**
 * An upload field of the info store edit form: its column, its data source (the document's
 * formula over other fields), its whole definition split at "¥" and the file name it holds.
 */
public final class AttachmentItem {
    public String columnName;
    public String dataSource;
    public String[] attributes;
    public String value;
}
