package savedAttachmentList;

/**
 * A file already saved with a claim: its id on the server, its name, and its path and size as the
 * server lists them.
 */
public class AttachmentItem {
    public String id;
    public String fileName;
    public String filePath;
    public String fileSize;
}
