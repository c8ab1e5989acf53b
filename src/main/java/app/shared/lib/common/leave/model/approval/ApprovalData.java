package app.shared.lib.common.leave.model.approval;

import java.util.ArrayList;

/**
 * The approver's choices on a list of requests, by row: whether the row is checked, the status
 * code chosen ("A", "R", "P") and the remark.
 */
public final class ApprovalData {
    public ArrayList<Boolean> checked;
    public ArrayList<String> approvals;
    public ArrayList<String> remarks;
}
