package savedAttachmentList;

/**
 * One entry of a menu list: its label and whether it is shown highlighted.
 */
public final class OptionItem {
    public String label;
    public boolean highlighted;
}
