package detail;

/**
 * An employee's card in the people directory: photo, name, code and two more attributes.
 */
public class DetailHeader {
    public String imageUrl;
    public String title;
    public String subtitle;
    public String detail;
    public String extra;
    // The search reads the card's subtitle (the employee code) under this name too.
    public String code;

    public DetailHeader(String imageUrl, String title, String subtitle, String detail, String extra) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = code = subtitle;
        this.detail = detail;
        this.extra = extra;
    }
}
