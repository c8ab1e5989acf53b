package app.menu;

/**
 * One group of the expandable menu: its title and icon key.
 */
public final class MenuGroup {
    public String title;
    public String iconKey;
}
