package model;

import android.view.View;

import java.util.ArrayList;

/**
 * The views the tax calculator built for one group: its header row and one row per child line,
 * in the group's order.
 */
public final class ParentChildItem {
    public final View headerRow;
    public final ArrayList<View> children;

    public ParentChildItem(View headerRow, ArrayList<View> children) {
        this.headerRow = headerRow;
        this.children = children;
    }
}
