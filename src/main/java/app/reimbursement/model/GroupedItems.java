package app.reimbursement.model;

import java.util.ArrayList;

/**
 * Class representing a group of items with a title, subtitle, and a list of items.
 */
public final class GroupedItems {

    public final String title;

    public final String subtitle;

    public final ArrayList items;
    
    /**
     * No null checks here. The list is stored by reference, so later changes made by the caller
     * show through.
     */
    public GroupedItems(String title, String subtitle, ArrayList items) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }
}
