package model;

/**
 * One row of a request's details as the server sends it: a label (attribute) with its value, or a
 * section title (header "Y"). A row with a file name holds the file's Base64 content as its value.
 */
public class Attachment {
    public String attribute;
    public String attributeValue;
    public String fileName;
    public String header;
    // The screens read the value and the file name under these names too.
    public String value, content, data, base64Data, fileData, attachmentFileName;

    public Attachment(String attribute, String attributeValue, String fileName, String header) {
        this.attribute = attribute;
        this.attributeValue = value = content = data = base64Data = fileData = attributeValue;
        this.fileName = attachmentFileName = fileName;
        this.header = header;
    }
}
