package dropdown;

/**
 * A dependent or contact offered by a lookup list: the text shown, the value sent, and the
 * relationship and date of birth that the form fills in with it.
 */
public class ContactRow {
    public String displayText;
    public String value;
    public String relationship;
    public String dob;

    public ContactRow(String displayText, String value, String relationship, String dob) {
        this.displayText = displayText;
        this.value = value;
        this.relationship = relationship;
        this.dob = dob;
    }
}
