package core.app.shared.modules.attendance.model;

import org.json.JSONObject;

/**
 * One row of a dynamic list (attendance requests, approvals, postings) as the server sends it:
 * the row's JSON object, whose columns the list shows in the order DisplayOrderItem gives.
 */
public class AttendanceRecord {
    public final JSONObject data;

    public AttendanceRecord(JSONObject data) {
        this.data = data;
    }
}
