package model;

import entry.EntryItem;

import java.util.ArrayList;

/**
 * One sector line of a travel request under approval, with the breakdown of its claim.
 */
public class CodeGroup {
    public String transId;
    public String sno;
    public String description;
    public String claimValue;
    public String cleared;
    public String preApprovalStatus;
    public String remarks;
    public ArrayList<EntryItem> entries;
}
