package app.data;

/**
 * One correction type of the attendance form: the text the list shows and the code sent when it
 * is chosen.
 */
public final class CorrectionTypeItem {
    public final String label;
    public final String code;

    public CorrectionTypeItem(String label, String code) {
        this.label = label;
        this.code = code;
    }
}
