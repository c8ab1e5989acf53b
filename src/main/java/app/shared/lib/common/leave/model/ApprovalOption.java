package app.shared.lib.common.leave.model;

/**
 * One "label:code" choice of an approval status drop-down: the label is shown, the code is sent.
 */
public final class ApprovalOption {
    public final String label;
    public final String code;

    public ApprovalOption(String label, String code) {
        this.label = label;
        this.code = code;
    }
}
