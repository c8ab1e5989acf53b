package availability;

import java.util.ArrayList;

/**
 * One row of the availability grid: its title and its shift slots.
 */
public final class ArrangedTable {
    public final String title;
    public final ArrayList<TableCell> cells;

    public ArrangedTable(String title, ArrayList<TableCell> cells) {
        this.title = title;
        this.cells = cells;
    }
}
