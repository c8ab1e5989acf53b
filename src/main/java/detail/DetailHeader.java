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

    public DetailHeader(String imageUrl, String title, String subtitle, String detail, String extra) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
    }
}
