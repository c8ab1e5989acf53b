package core.app.shared.modules.attendance.model.approval;

import java.util.ArrayList;

/**
 * The approver's choices on a list of attendance corrections, by row: whether the row is checked,
 * the status code chosen, the remark and the approved in and out times.
 */
public final class ApprovalData {
    public ArrayList<String> approvalStatusList;
    public ArrayList<Boolean> checkedList;
    public ArrayList<String> remarksList;
    public ArrayList<String> inTimeList;
    public ArrayList<String> outTimeList;
}
