package app.core.common.shared.model.dynamic;

/**
 * The display order of one dynamic table: its name and its columns as a "|"-separated list.
 */
public final class DisplayOrderItem {
    public String tableName;
    public String columns;
}
