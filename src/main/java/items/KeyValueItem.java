package items;

/**
 * A drop-down value sent back for the label at the same index.
 */
public final class KeyValueItem {
    public String value;
}
