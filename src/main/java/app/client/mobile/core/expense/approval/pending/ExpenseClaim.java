package app.client.mobile.core.expense.approval.pending;

import app.client.mobile.core.expense.approval.attachment.ClaimAttachment;
import app.reimbursement.model.KeyValueItem;

import java.util.ArrayList;

/**
 * One claim line of a request under approval: serial number, name, date, claimed and approved
 * amounts, its status code and remarks, its attached files and its detail rows.
 */
public class ExpenseClaim {
    public String sno;
    public String claimname;
    public String date;
    public String claimamount;
    public String approvedamount;
    public String status;
    public String remarks;
    public ArrayList<ClaimAttachment> items;
    public ArrayList<KeyValueItem> details;
}
