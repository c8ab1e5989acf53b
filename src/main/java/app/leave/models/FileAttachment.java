/*
 * Keeps three of the seven constructor arguments: name from variableName, value from enteredValue
 * and fileName from uploadedFileName; the other four are not stored.
 */
package app.leave.models;

public final class FileAttachment {
    public final String name;
    public final String value;
    public final String fileName;

    public FileAttachment(String variableName, String headerFlag, String headerMessage, String enteredValue, String label, String uploadedFileName, String uploadedFilePath) {
        this.name      = variableName;
        this.value     = enteredValue;
        this.fileName     = uploadedFileName;
    }
}
