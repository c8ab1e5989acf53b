package app.mobile.shared.core.model.config;

/**
 * One field of a custom configuration: the column, a status value it may hold and the colour
 * that value is shown in.
 */
public class ConfigField {
    public String columnName, statusValue, color;

    public ConfigField(String columnName, String statusValue, String color) {
        this.columnName = columnName;
        this.statusValue = statusValue;
        this.color = color;
    }
}
