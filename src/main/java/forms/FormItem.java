package forms;

/**
 * One form of a dynamic request screen, as the server lists it: its id, its name (the section
 * title) and its multi-line flag.
 */
public final class FormItem {
    public final String id;
    public final String name;
    public final String multiLine;

    public FormItem(String id, String name, String multiLine) {
        this.id = id;
        this.name = name;
        this.multiLine = multiLine;
    }
}
