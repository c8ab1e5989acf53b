package model;

/**
 * The heading and note shown above the flexi basket's confirmation.
 */
public final class ConfirmationText {
    public final String heading;
    public final String note;

    public ConfirmationText(String heading, String note) {
        this.heading = heading;
        this.note = note;
    }
}
