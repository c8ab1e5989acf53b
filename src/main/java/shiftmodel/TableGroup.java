package shiftmodel;

import java.util.ArrayList;

/**
 * One block of the availability screen: its title and its shift slots.
 */
public final class TableGroup {
    public final String title;
    public final ArrayList<RowItem> rows;

    public TableGroup(String title, ArrayList<RowItem> rows) {
        this.title = title;
        this.rows = rows;
    }
}
