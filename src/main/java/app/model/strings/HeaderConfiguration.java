package app.model.strings;

/**
 * A column header of the plan form: its label and whether it is shown ("Y").
 */
public final class HeaderConfiguration {
    public final String label;
    public final String visible;

    public HeaderConfiguration(String label, String visible) {
        this.label = label;
        this.visible = visible;
    }
}
