package app.core.common.shared.model.dynamic;

import org.json.JSONObject;

/**
 * One row of a dynamic table in a server reply, kept as its JSON object; the screens show the
 * columns that the table's display order names.
 */
public final class AttendanceRecord {
    public final JSONObject record;

    public AttendanceRecord(JSONObject json) {
        this.record = json;
    }
}
