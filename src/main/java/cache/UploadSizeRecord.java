package cache;

/**
 * The upload size a reimbursement component allows for an attachment, as the server lists it.
 */
public class UploadSizeRecord {
    public String allowedSize;
}
