package app.mobile.shared.core.model.ers;

/**
 * The ids of one claim line of a travel request's claim dashboard: travel claim, travel entry,
 * sector, claim and expense, with the claim header.
 */
public class TrfClaimDetail {
    public String trfClaimId;
    public String trfEntryId;
    public String sectorId;
    public String claimHeader;
    public String claimId;
    public String expenseId;
}
