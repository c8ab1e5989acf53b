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
    // The people-directory list reads them as name, id, designation and location.
    public String name, id, designation, location;

    public DetailHeader(String imageUrl, String title, String subtitle, String detail, String extra) {
        this.imageUrl = imageUrl;
        this.title = firstLine = name = title;
        this.subtitle = code = secondLine = id = subtitle;
        this.detail = thirdLine = designation = detail;
        this.extra = fourthLine = location = extra;
    }
}
