package shared.app.core.base.ers.list.model;

/**
 * A claim number with whether its row is selected in the pending-for-submit list.
 */
public class ClaimSelection {
    public String claimNo;
    public boolean checked;

    public ClaimSelection(String claimNo, boolean checked) {
        this.claimNo = claimNo;
        this.checked = checked;
    }
}
