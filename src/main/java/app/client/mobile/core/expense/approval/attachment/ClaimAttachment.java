package app.client.mobile.core.expense.approval.attachment;

/**
 * A file attached to a claim line under approval: its name and the hash id it is fetched by.
 */
public class ClaimAttachment {
    public String fileName;
    public String fileHashId;
}
