package app.model;

/**
 * A column of the info store's saved-entries table: the caption shown over it and whether it
 * holds an uploaded file.
 */
public final class ColumnInfo {
    public String description;
    public String uploadFlag;
}
