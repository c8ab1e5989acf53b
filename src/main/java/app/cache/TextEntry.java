/*
 * Pairs a fixed name with a mutable value that starts empty.
 */
package app.cache;

public final class TextEntry {

    public final String name;
    public String value;

    public TextEntry(String text) {
        this.name = text;
        this.value = "";
    }

}
