package palette;

/**
 * The colours of one state of a calendar date: its text and its background.
 */
public final class ColorPalette {
    public final int textColor;
    public final int backgroundColor;

    public ColorPalette(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
