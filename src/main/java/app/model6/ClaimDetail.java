package app.model6;

/**
 * One entry of a saved ERS claim: its expense name, ids and entry type ("ML" for an entry made on
 * the multi-line form), and up to five attached files, each a file name (detailLabelN) with its
 * path (detailValueN); an unused slot holds "".
 */
public final class ClaimDetail {
    public String claimNo;
    public String name;
    public String entryId;
    public String expenseId;
    public String claimHeader;
    public String type;
    public String detailLabel1;
    public String detailLabel2;
    public String detailLabel3;
    public String detailLabel4;
    public String detailLabel5;
    public String detailValue1;
    public String detailValue2;
    public String detailValue3;
    public String detailValue4;
    public String detailValue5;
}
