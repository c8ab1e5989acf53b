package app.model;

/**
 * One header control of a disciplinary form, as the server lists it. raw is the control's
 * VC_PROPERTY: its attributes joined by the yen sign, which the header loop splits by position.
 */
public final class ControlConfig {
    public final String raw;
    public final String attributeDesc;
    public final String attributeCss;
    public final String notes;
    public final String controlName;
    public final String attributeName;
    public final String dataSource;
    public final String formId;

    public ControlConfig(String property, String attributeDesc, String attributeCss, String notes, String controlName, String attributeName, String dataSource, String formId) {
        this.raw = property;
        this.attributeDesc = attributeDesc;
        this.attributeCss = attributeCss;
        this.notes = notes;
        this.controlName = controlName;
        this.attributeName = attributeName;
        this.dataSource = dataSource;
        this.formId = formId;
    }
}
