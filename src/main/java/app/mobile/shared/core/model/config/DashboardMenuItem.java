package app.mobile.shared.core.model.config;

/**
 * One dashboard menu entry: its screen type and the link that opens it.
 */
public class DashboardMenuItem {
    public String screenType, link;

    public DashboardMenuItem(String screenType, String link) {
        this.screenType = screenType;
        this.link = link;
    }
}
