package upload;

/** One file sent in a multipart upload: its bytes and the file name it is sent under. */
public final class FileAttachment {
    public final byte[] data;
    public final String fileName;

    public FileAttachment(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }
}
