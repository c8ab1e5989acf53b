package app.data;

/**
 * A setting of the approval screens from the server's CorrectionConfig table: the attribute's
 * name and its value, such as APPROVER_REMARKS with "1" when remarks are required.
 */
public class CorrectionConfig {
    public String name;
    public String value;
    // The screens read the name and the value under these names too.
    public String attributeName, key, configName;
    public String attributeValue, configValue, enabled, flag;

    public CorrectionConfig(String name, String value) {
        this.name = attributeName = key = configName = name;
        this.value = attributeValue = configValue = enabled = flag = value;
    }
}
