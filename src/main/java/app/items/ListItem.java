package app.items;

/**
 * One text choice of a pick list.
 */
public final class ListItem {
    public String text;

    public ListItem(String text) {
        this.text = text;
    }
}
