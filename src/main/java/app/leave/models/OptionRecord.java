/*
 * Immutable option record; code takes sequenceNumber and type takes settingText, so the fields do
 * not follow the constructor's argument order.
 */
package app.leave.models;

public final class OptionRecord {
    public final String name;
    public final String type;
    public final String[] options;
    public final String code;

    public OptionRecord(String variableName, String settingText, String sequenceNumber, String[] optionsText) {
        this.name       = variableName;
        this.type       = settingText;
        this.options    = optionsText;
        this.code       = sequenceNumber;
    }
}
