package app.items;

/**
 * One card of a selectable list: name, code, date, status and amount.
 */
public final class ItemData {
    public String name;
    public String code;
    public String date;
    public String status;
    public String amount;
}
