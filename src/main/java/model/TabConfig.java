package model;

import java.util.ArrayList;

/**
 * One tab of a dynamic travel form as the server configures it: the tab's name, its number of
 * columns, its rows (each a NamedList of FormField) and how many of them have active controls.
 */
public class TabConfig {
    public String tabName;
    public String noOfColumns;
    public ArrayList<NamedList> rows;
    public int activeRowCount;

    public TabConfig(String tabName, String noOfColumns, ArrayList<NamedList> rows, int activeRowCount) {
        this.tabName = tabName;
        this.noOfColumns = noOfColumns;
        this.rows = rows;
        this.activeRowCount = activeRowCount;
    }
}
