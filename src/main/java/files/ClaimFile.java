package files;

/**
 * A file attached to an expense line: its content (base64) and its file name.
 */
public final class ClaimFile {
    public final String file;
    public final String fileName;

    public ClaimFile(String file, String fileName) {
        this.file = file;
        this.fileName = fileName;
    }
}
