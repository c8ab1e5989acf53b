package model;

/**
 * One row of the notifications list: a is the notification id that a delete sends back, with the
 * title, the short description and the HTML content shown in the row.
 */
public final class DialogClickListener {
    public final String a;
    public final String title;
    public final String description;
    public final String content;

    public DialogClickListener(String a, String title, String description, String content) {
        this.a = a;
        this.title = title;
        this.description = description;
        this.content = content;
    }
}
