package model;

/**
 * A section of a stepped form (a tab or step): its name, which keys the section's rows and
 * values, whether it is a grid or plain section, and its title.
 */
public class CategorySelection {
    public String key;
    public String gridOrPlain;
    public String title;

    public CategorySelection(String key, String gridOrPlain, String title) {
        this.key = key;
        this.gridOrPlain = gridOrPlain;
        this.title = title;
    }

    public String key() {
        return key;
    }
}
