/*
 * Holds three strings that are fixed once by the constructor and can be read directly but never
 * reassigned.
 */
package app.model6;

// Flat record of three text fields
public final class TextTriple {

    public final String title;
    public final String subtitle;
    public final String detail;

    public TextTriple(String title, String subtitle, String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
