package app.menu;

/**
 * One entry under a menu group.
 */
public final class MenuChild {
    public String title;
}
