package app.mobile.shared.core.model.config;

/**
 * One label of a custom configuration: the column it titles and the name shown for it.
 */
public class ConfigItem {
    public String columnName, displayName;

    public ConfigItem(String columnName, String displayName) {
        this.columnName = columnName;
        this.displayName = displayName;
    }
}
