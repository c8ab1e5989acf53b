package app.common.data.model.travel.approval;

/**
 * One line of a travel claim's breakdown: its description and value.
 */
public class ClaimDetail {
    public String description;
    public String value;
}
