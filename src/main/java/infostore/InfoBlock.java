package infostore;

/**
 * One block of the info store form: its id and name.
 */
public final class InfoBlock {
    public String blockId;
    public String blockName;
}
