package core.app.shared.modules.attendance.model;

/**
 * The column order of one table of a dynamic list: the table's name and its columns' names in
 * display order, as one delimited string (DisplaySequence).
 */
public class DisplayOrderItem {
    public String tableName;
    public String displaySequence;

    public DisplayOrderItem() {
    }

    public DisplayOrderItem(String tableName, String displaySequence) {
        this.tableName = tableName;
        this.displaySequence = displaySequence;
    }
}
