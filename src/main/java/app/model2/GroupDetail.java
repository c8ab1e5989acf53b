package app.model2;

/**
 * One group of the tax computation list: its description, total, bold flag and template id.
 */
public final class GroupDetail {
    public String description;
    public String total;
    public String bold;
    public String templateId;
}
