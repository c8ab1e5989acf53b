package overtimerequest;

/**
 * Host of the employee overtime request list: the row actions (view, delete or revoke) and the
 * long press that turns on multiple selection.
 */
public interface OvertimeRequestCallback {

    public void hover_record(String refId);

    public void delete_record(String refId, String hdnRevokeFlag);

    public void enable_Select_All();

}
