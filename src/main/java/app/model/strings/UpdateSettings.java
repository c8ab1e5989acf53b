package app.model.strings;

/**
 * Whether the plan may be updated ("Y") and the short names of the first and last month the update
 * applies to.
 */
public final class UpdateSettings {
    public final String editable;
    public final String fromMonth;
    public final String toMonth;

    public UpdateSettings(String editable, String fromMonth, String toMonth) {
        this.editable = editable;
        this.fromMonth = fromMonth;
        this.toMonth = toMonth;
    }
}
