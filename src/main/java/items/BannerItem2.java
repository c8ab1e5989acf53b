package items;

/** One promotion of the dashboard; it carries what an advertisement carries. */
public final class BannerItem2 extends BannerItem {
    public BannerItem2(String refNo, String description, String imagePath, String url, String category) {
        super(refNo, description, imagePath, url, category);
    }
}
