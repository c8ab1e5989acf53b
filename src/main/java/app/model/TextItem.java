package app.model;

/**
 * One text row of the directory search list.
 */
public final class TextItem {
    public String text;
}
