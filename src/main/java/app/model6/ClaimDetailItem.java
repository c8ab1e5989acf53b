package app.model6;

/**
 * One claim line of a travel request's claim dashboard, with its first attached file.
 */
public final class ClaimDetailItem {
    public String claimNo;
    public String ersEntryId;
    public String expenseId;
    public String sectorId;
    public String claimHeader;
    public String trfClaimId;
    public String expenseHeader;
    public String fileName;
    public String fileId;
}
