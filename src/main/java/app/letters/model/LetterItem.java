package app.letters.model;

/**
 * One letter of the posting letter list: its serial number and name as shown, and the ids its
 * download request sends.
 */
public final class LetterItem {
    public String masterId;
    public String referenceId;
    public String serialNumber;
    public String letterName;
    public String templateDescription;
}
