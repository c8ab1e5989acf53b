package app.letters.model;

/**
 * A letter the employee has already acknowledged, known by its reference.
 */
public final class LetterAcknowledgement {
    public String referenceId;
}
