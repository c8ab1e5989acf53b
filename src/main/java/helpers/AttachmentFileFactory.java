package helpers;

import java.io.File;

/**
 * Picks the file a download is saved to: the given file while no file of that name exists in the
 * folder, else the name with " (1)", " (2)" ... before its extension.
 */
public final class AttachmentFileFactory {
    private AttachmentFileFactory() {
    }

    public static File getUniqueFile(File file, File directory, String fileName) {
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String extension = dot > 0 ? fileName.substring(dot) : "";
        for (int i = 1; file.exists(); i++) {
            file = new File(directory, base + " (" + i + ")" + extension);
        }
        return file;
    }
}
