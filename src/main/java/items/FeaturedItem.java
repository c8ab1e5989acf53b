package items;

/** One topic of the dashboard: its text and image, and the id its links are asked for with. */
public final class FeaturedItem {
    public String categoryId;
    public String description;
    public String imagePath;
}
