package items;

/**
 * One advertisement of the dashboard: its reference number, text, image, the page it opens and
 * its category (sent back when it is tapped).
 */
public class BannerItem {
    public final String refNo;
    public final String description;
    public final String imagePath;
    public final String url;
    public final String category;

    public BannerItem(String refNo, String description, String imagePath, String url, String category) {
        this.refNo = refNo;
        this.description = description;
        this.imagePath = imagePath;
        this.url = url;
        this.category = category;
    }
}
