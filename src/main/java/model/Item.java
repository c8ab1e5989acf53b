/*
 * A mutable label and detail pair whose setters replace the two strings, with an index that starts
 * at -1.
 */
package model;

public final class Item
{
    public int index = -1;
    public String label;
    public String detail;

    public Item(String label, String detail)
    {
        this.label = label;
        this.detail = detail;
    }

    public final void setLabel(String label) { this.label = label; }

    public final void setDetail(String detail) { this.detail = detail; }
}
