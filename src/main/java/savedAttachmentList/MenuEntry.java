package savedAttachmentList;

/**
 * One link of a menu or drop-down: the code it opens and the title shown.
 */
public final class MenuEntry {
    public final String value;
    public final String title;

    public MenuEntry(String value, String title) {
        this.value = value;
        this.title = title;
    }
}
