package model;

/**
 * A section of a stepped form (a tab or step): its name, which keys the section's rows and
 * values, whether it is a grid or plain section, and its title.
 */
public class CategorySelection {
    public String key;
    public String type;
    public String title;
    // The screens look the section up under these names too.
    public String index, code;

    public CategorySelection(String key, String type, String title) {
        this.key = index = code = key;
        this.type = type;
        this.title = title;
    }
}
