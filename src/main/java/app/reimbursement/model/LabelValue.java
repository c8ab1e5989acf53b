package app.reimbursement.model;

/**
 * Holds a pair of string fields.
 */
public final class LabelValue {

    /**
     * Both fields start null and can be reassigned freely.
     */
    public String label;

    public String value;
}
