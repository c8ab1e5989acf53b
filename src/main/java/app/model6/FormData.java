/*
 * Holds a form entry's key, label, value and note as public strings.
 */
package app.model6;

public final class FormData {

    public String key;

    public String label;

    public String value;

    public String note;
}
