/*
 * Holds mutable display settings; the constructor sets only size, padding and colour, so label,
 * hint and unit start as null and both flags start as false.
 */
package app.style;

public final class DisplayStyle {
    public String label;
    public Integer color;
    public float width;
    public float height;
    public float padding;
    public String hint;
    public String unit;
    public boolean bold;
    public boolean italic;

    public DisplayStyle(final float width, final float height, final float padding, final Integer color) {
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.color = color;
    }
}
