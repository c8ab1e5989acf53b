package model;

import java.util.ArrayList;

/**
 * One posting card: the posting's id and description and its status rows, in display order.
 */
public final class StatusGroup {
    public String id;
    public String description;
    public ArrayList<StatusItem> items;
}
