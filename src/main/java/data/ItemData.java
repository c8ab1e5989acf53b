package data;

/**
 * One travel sector of an expense list: where it starts and ends and its dates.
 */
public final class ItemData {
    public String fromPlace;
    public String toPlace;
    public String dateRange;
}
