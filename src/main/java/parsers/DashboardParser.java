package parsers;

import org.json.JSONObject;

import java.util.List;

import core.app.shared.modules.attendance.model.AttendanceRecord;
import core.app.shared.modules.attendance.model.DisplayOrderItem;

/**
 * The list steps of the attendance dashboards: each adds one row or one display order to its list
 * and returns the next index (index + step).
 */
public final class DashboardParser {
    private DashboardParser() {
    }

    public static int parseItem(JSONObject row, List<? super AttendanceRecord> items, int index, int step) {
        items.add(new AttendanceRecord(row));
        return index + step;
    }

    public static int addDisplayOrder(String tableName, String displaySequence, List<? super DisplayOrderItem> displayOrders,
                                      int index, int step) {
        displayOrders.add(new DisplayOrderItem(tableName, displaySequence));
        return index + step;
    }
}
