package app.reimbursement.model;

/**
 * The file upload attribute of a dynamic form: its label (also read as name) and whether ("Y") a
 * file is mandatory (also read as mandatoryFlag and enabled).
 */
public final class AttachmentRequirement {
    public final String label;
    public final String name;
    public final String mandatory;
    public final String mandatoryFlag;
    public final String enabled;

    public AttachmentRequirement(String label, String mandatory) {
        this.label = label;
        this.name = label;
        this.mandatory = mandatory;
        this.mandatoryFlag = mandatory;
        this.enabled = mandatory;
    }
}
