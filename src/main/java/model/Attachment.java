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

    public Attachment(String attribute, String attributeValue, String fileName, String header) {
        this.attribute = attribute;
        this.attributeValue = attributeValue;
        this.fileName = fileName;
        this.header = header;
    }
}
