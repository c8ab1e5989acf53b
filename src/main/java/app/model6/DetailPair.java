package app.model6;

/**
 * A label with its value, such as a detail line of a claim or an attached file's name with its
 * content.
 */
public class DetailPair {
    public String label;
    public String value;

    public DetailPair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
