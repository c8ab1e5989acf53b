package header;

import java.util.ArrayList;

/**
 * An expense line of a claim under approval: its transaction, serial number and description, the
 * claimed value and the amount cleared, its pre-approval status, remarks and date, with its
 * attributes and attached files.
 */
public class ClaimDetails {
    public String transId;
    public String serialNo;
    public String description;
    public String claimValue;
    public String cleared;
    public String preApprovalStatus;
    public String remarks;
    public String expenseDate;
    public ArrayList attributes;
    public ArrayList files;
}
