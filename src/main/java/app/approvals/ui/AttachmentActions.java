/*
 * Row callbacks by position: download a file, upload a value, open a dependent form.
 */
package app.approvals.ui;

public interface AttachmentActions {
    void downloadFile(int position, String fileName, String filePath);

    void fileUpload(int position, String value);

    void openDependentForm(int position, String value);
}
