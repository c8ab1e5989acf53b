package items;

/** One link of the dashboard's selected topic; it carries what an advertisement carries. */
public final class LinkItem extends BannerItem {
    public LinkItem(String refNo, String description, String imagePath, String url, String category) {
        super(refNo, description, imagePath, url, category);
    }
}
