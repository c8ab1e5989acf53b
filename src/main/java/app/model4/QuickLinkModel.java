package app.model4;

/**
 * A quick link of the bottom-navigation reply: its title, the page it opens and its icon code.
 */
public final class QuickLinkModel {
    public final String title;
    public final String link;
    public final String iconCode;

    public QuickLinkModel(String title, String link, String iconCode) {
        this.title = title;
        this.link = link;
        this.iconCode = iconCode;
    }

    public String getIcon() {
        return iconCode;
    }
}
