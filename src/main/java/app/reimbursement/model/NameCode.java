package app.reimbursement.model;

/**
 * Represents a name-code pair.
 */
public final class NameCode {

    /**
     * Both fields start null. equals is not overridden, so equality is identity.
     */
    public String name;

    public String code;
}
