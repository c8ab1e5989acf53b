package app.reimbursement.model;

/**
 * The file upload attribute of a dynamic form: its label and whether ("Y") a file is
 * mandatory.
 */
public final class AttachmentRequirement {
    public final String label;
    public final String mandatory;

    public AttachmentRequirement(String label, String mandatory) {
        this.label = label;
        this.mandatory = mandatory;
    }
}
