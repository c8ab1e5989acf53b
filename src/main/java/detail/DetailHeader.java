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
    // The search and the pop-up read the card under these names too.
    public String code, firstLine, secondLine, thirdLine, fourthLine;

    public DetailHeader(String imageUrl, String title, String subtitle, String detail, String extra) {
        this.imageUrl = imageUrl;
        this.title = firstLine = title;
        this.subtitle = code = secondLine = subtitle;
        this.detail = thirdLine = detail;
        this.extra = fourthLine = extra;
    }
}
