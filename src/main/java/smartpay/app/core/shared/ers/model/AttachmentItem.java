package smartpay.app.core.shared.ers.model;

import android.net.Uri;

/**
 * An ERS claim attachment: its file id, name, type (extension) and base64 content with the claim
 * and entry it belongs to; a file just picked on the device carries its Uri.
 */
public class AttachmentItem {
    public String fileId;
    public String fileName;
    public String fileType;
    public String fileData;
    public String claimId;
    public String entryId;
    public Uri fileUri;

    public AttachmentItem(String fileId, String fileName, String fileType, String fileData, String claimId,
                          String entryId) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileData = fileData;
        this.claimId = claimId;
        this.entryId = entryId;
    }
}
