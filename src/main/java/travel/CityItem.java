package travel;

/**
 * A city of the travel form's place lists: its name (text) and its id (value).
 */
public class CityItem {
    public String text;
    public String value;
    // The sector lists read the name and id under these names.
    public String name, code;

    public CityItem(String text, String value) {
        this.text = name = text;
        this.value = code = value;
    }
}
