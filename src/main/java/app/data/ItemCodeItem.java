package app.data;

/**
 * One shift code of the attendance form's shift list; choosing it stores the code as the form's
 * shift id.
 */
public final class ItemCodeItem {
    public final String code;

    public ItemCodeItem(String code) {
        this.code = code;
    }
}
