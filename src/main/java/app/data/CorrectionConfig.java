package app.data;

/**
 * A setting of the approval screens from the server's CorrectionConfig table: the attribute's
 * name and its value, such as APPROVER_REMARKS with "1" when remarks are required.
 */
public class CorrectionConfig {
    public String name;
    public String value;

    public CorrectionConfig(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
