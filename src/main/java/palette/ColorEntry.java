package palette;

/**
 * One color entry of a resource table's type chunk (ResEntry in material): the index of its name
 * in the key strings, and its color.
 */
public final class ColorEntry {
    public final int keyIndex;
    public final int value;

    public ColorEntry(int keyIndex, int value) {
        this.keyIndex = keyIndex;
        this.value = value;
    }
}
