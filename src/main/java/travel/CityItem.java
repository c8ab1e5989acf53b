package travel;

/**
 * A city of the travel form's place lists: its name (text) and its id (value).
 */
public class CityItem {
    public String text;
    public String value;

    public CityItem(String text, String value) {
        this.text = text;
        this.value = value;
    }
}
