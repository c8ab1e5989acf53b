package model;

import java.util.ArrayList;

/**
 * A group or heading line of the tax calculator with the lines under it.
 */
public final class GroupItem {
    public final FormItem header;
    public final ArrayList<FormItem> children;
    public final String headerType;

    public GroupItem(FormItem header, ArrayList<FormItem> children, String headerType) {
        this.header = header;
        this.children = children;
        this.headerType = headerType;
    }
}
