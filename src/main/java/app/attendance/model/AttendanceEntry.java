package app.attendance.model;

/**
 * An entry of a TypedItemList, which keeps its entries ordered by their record's sortOrder.
 */
public class AttendanceEntry {
    public Record record;

    public static class Record {
        public int sortOrder;
    }
}
