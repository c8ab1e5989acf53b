package app.reimbursement.model;

/**
 * Represents a selectable item with a name and selected status.
 */
public final class SelectableItem {

    public String name;

    /**
     * Defaults to false, so a new item starts unselected.
     */
    public boolean selected;
}
