package app.employee;

/**
 * One app setting of the settings screen: its id, code, text, active flag ("A" or not) and its
 * first attribute's text, value and length, and the second attribute's length.
 */
public final class SettingsModel {
    public final String settingId, code, description, active;
    public final String attribute1Description, attribute1Value, attribute1Length, attribute2Length;

    public SettingsModel(String settingId, String code, String description, String active,
                         String attribute1Description, String attribute1Value, String attribute1Length,
                         String attribute2Length) {
        this.settingId = settingId;
        this.code = code;
        this.description = description;
        this.active = active;
        this.attribute1Description = attribute1Description;
        this.attribute1Value = attribute1Value;
        this.attribute1Length = attribute1Length;
        this.attribute2Length = attribute2Length;
    }
}
